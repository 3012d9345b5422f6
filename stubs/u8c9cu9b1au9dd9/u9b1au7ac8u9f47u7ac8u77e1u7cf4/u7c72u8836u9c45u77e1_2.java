// Stand-in for the obfuscated string helpers (Kotlin's StringsKt role): replace with default arguments, on Kotlin's own.
package u8c9cu9b1au9dd9.u9b1au7ac8u9f47u7ac8u77e1u7cf4;

public final class u7c72u8836u9c45u77e1_2 {
    private u7c72u8836u9c45u77e1_2() {
    }

    /** replace(old, new, ignoreCase); bit 4 of the mask means ignoreCase was left at its default, false. */
    public static String 糴龘鼕籲(String text, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }
}
