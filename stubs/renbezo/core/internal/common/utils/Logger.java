// Stand-in for the mimo SDK's logger: writes to the Android log.
package renbezo.core.internal.common.utils;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    private static String join(Object... parts) {
        return parts.length == 1 ? String.valueOf(parts[0]) : Arrays.toString(parts);
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void warn(String tag, Object... parts) {
        Log.w(tag, join(parts));
    }

    public static void failure(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
