// Stand-in for the PPS kit logger (AdLogger): writes to logcat.
package app.ads.kit.base.ads;

import android.util.Log;

public final class AdLogger {
    public static boolean isEnabled() {
        return true;
    }

    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
    public static void format(String tag, String format, Object... args) { Log.d(tag, String.format(format, args)); }
}
