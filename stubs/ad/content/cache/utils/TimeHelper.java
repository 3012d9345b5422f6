// Stand-in for the PPS kit clock helper.
package ad.content.cache.utils;

public final class TimeHelper {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
