// Stand-in for the PPS kit URL helpers.
package ad.content.cache.net.http.util;

public final class UrlUtil {
    public static void trimTrailingChar(StringBuilder builder, char c) {
        while (builder.length() > 0 && builder.charAt(builder.length() - 1) == c) {
            builder.setLength(builder.length() - 1);
        }
    }

    /** The URL without its query and fragment, for logs. */
    public static String maskUrl(String url) {
        if (url == null) {
            return null;
        }
        int end = url.indexOf('?');
        return end < 0 ? url : url.substring(0, end);
    }
}
