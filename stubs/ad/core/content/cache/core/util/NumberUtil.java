// Stand-in for the PPS kit number helper.
package ad.core.content.cache.core.util;

public class NumberUtil {
    public static Integer toInteger(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
