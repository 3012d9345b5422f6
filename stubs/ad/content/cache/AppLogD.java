// Stand-in for the PPS kit logger (AppLogD): writes to logcat.
package ad.content.cache;

import android.util.Log;

public final class AppLogD {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
}
