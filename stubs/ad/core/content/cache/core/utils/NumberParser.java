// Stand-in for the PPS kit number parser: null when the text is not a number.
package ad.core.content.cache.core.utils;

public class NumberParser {
    public static Long parseLong(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
