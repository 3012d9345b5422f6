// Stand-in for the PPS kit service implementation lookup: names the service for a tag.
package ad.content.cache.service;

public class HmsServiceImpl {
    public static String createImpl(String tag) {
        return HmsServiceImpl.class.getName() + "." + tag;
    }
}
