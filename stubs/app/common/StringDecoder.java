// Stand-in for the app's hidden-string decoder: returns its input unchanged (nothing is decoded).
package app.common;

public final class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
