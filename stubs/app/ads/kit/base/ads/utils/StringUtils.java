// Stand-in for the PPS kit string helper.
package app.ads.kit.base.ads.utils;

public final class StringUtils {
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
