// Stand-in for the mimo SDK's logger: writes to logcat.
package ad.utils;

import android.util.Log;

public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg, Exception e) {
        Log.w(tag, msg, e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void exception(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
