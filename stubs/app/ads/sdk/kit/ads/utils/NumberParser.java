// Stand-in for the PPS kit number parser: null when the text is not an integer.
package app.ads.sdk.kit.ads.utils;

public final class NumberParser {
    public static Integer parseInteger(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
