// Stand-in for the mimo SDK's logger: writes to the Android log.
package app.util;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debugAll(String tag, Object... parts) {
        Log.d(tag, Arrays.toString(parts));
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }
}
