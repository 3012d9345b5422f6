// Stand-in for the PPS kit logger (Logger): writes to logcat.
package ad.content.cache;

import android.util.Log;

public final class Logger {
    private static String fmt(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String format, Object... args) { Log.e(tag, fmt(format, args)); }
    public static void info(String tag, String format, Object... args) { Log.i(tag, fmt(format, args)); }
    public static void error(String tag, String format, Object... args) { Log.e(tag, fmt(format, args)); }
    public static void printf(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void logFormatted(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void logThrowable(int level, Throwable th) { Log.println(level, "Logger", Log.getStackTraceString(th)); }
    public static void logException(int level, Throwable th) { Log.println(level, "Logger", Log.getStackTraceString(th)); }
}
