// Stand-in for the PPS kit media-URL helper: the URL without its query part.
package ad.content.cache;

public class MediaUrlBuilder {
    public static String build(String url) {
        if (url == null) {
            return null;
        }
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
