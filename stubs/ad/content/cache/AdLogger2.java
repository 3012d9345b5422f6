// Stand-in for the PPS kit logger (AdLogger2): writes to logcat; the kit's other logger names extend it.
package ad.content.cache;

import android.util.Log;

public class AdLogger2 {
    protected static String fmt(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static boolean isDebugEnabled() {
        return true;
    }

    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String format, Object... args) { Log.e(tag, fmt(format, args)); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void verbose(String tag, String msg) { Log.v(tag, msg); }
    public static void debug(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void infoFormat(String tag, String format, Object... args) { Log.i(tag, fmt(format, args)); }
    public static void dFormat(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void debugFormat(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void warnFormat(String tag, String format, Object... args) { Log.w(tag, fmt(format, args)); }
    public static void errorFormat(String tag, String format, Object... args) { Log.e(tag, fmt(format, args)); }
}
