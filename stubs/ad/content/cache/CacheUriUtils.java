// Stand-in for the PPS kit cache-URI helper.
package ad.content.cache;

public class CacheUriUtils {
    public static boolean isDiskCacheUri(String uri) {
        return uri != null && uri.startsWith("diskcache://");
    }
}
