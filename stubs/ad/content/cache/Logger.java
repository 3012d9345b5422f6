// Stand-in for the PPS kit logger under the name this package calls: ad.content.cache.AdLogger2 writes to logcat.
package ad.content.cache;

import android.util.Log;

public final class Logger extends AdLogger2 {
    public static void info(String tag, String format, Object... args) { Log.i(tag, fmt(format, args)); }
    public static void error(String tag, String format, Object... args) { Log.e(tag, fmt(format, args)); }
    public static void printf(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void logFormatted(String tag, String format, Object... args) { Log.d(tag, fmt(format, args)); }
    public static void logThrowable(int level, Throwable th) { Log.println(level, "Logger", Log.getStackTraceString(th)); }
    public static void logException(int level, Throwable th) { Log.println(level, "Logger", Log.getStackTraceString(th)); }
}
