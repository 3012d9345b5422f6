// Stand-in for the PPS kit string helpers.
package ad.content.cache.ads.content.utils;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String normalizeName(String name) {
        return name == null ? "" : name.trim();
    }
}
