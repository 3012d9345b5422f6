// Stand-in for the PPS kit string and file-name helpers.
package ad.content.cache.ads.content.utils;

public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String normalizeName(String name) {
        return name == null ? "" : name.trim();
    }

    /** The zip's name: the URL's last path segment without its extension. */
    public static String getZipName(String url) {
        if (url == null) {
            return "";
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        name = query < 0 ? name : name.substring(0, query);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
