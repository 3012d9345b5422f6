// Stand-in for the PPS kit logger under the name this package calls: ad.content.cache.AdLogger2 writes to logcat.
package app.ads.kit.base.ads;

public final class AdLogger extends ad.content.cache.AdLogger2 {
    public static boolean isEnabled() {
        return true;
    }

    public static void format(String tag, String format, Object... args) { debug(tag, format, args); }
}
