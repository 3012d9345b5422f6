// Stand-in for the PPS kit request factory: the content request of a calling package.
package ad.content.cache;

public class RequestFactory {
    public static class ContentRequest {
        public ContentRequest(String packageName) {
        }
    }
}
