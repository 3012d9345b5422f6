// Stand-in for the PPS kit string helper.
package ad.content.cache.util;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
