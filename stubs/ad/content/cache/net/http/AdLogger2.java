// Stand-in for the PPS kit network logger: writes to logcat.
package ad.content.cache.net.http;

import android.util.Log;

public final class AdLogger2 {
    public static boolean isDebugEnabled() {
        return true;
    }

    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void infoFormat(String tag, String format, Object... args) { Log.i(tag, String.format(format, args)); }
    public static void debugFormat(String tag, String format, Object... args) { Log.d(tag, String.format(format, args)); }
    public static void warnFormat(String tag, String format, Object... args) { Log.w(tag, String.format(format, args)); }
}
