// Stand-in for the mimo SDK's logger: writes to logcat.
package ad.util;

import android.util.Log;

public class Logger {
    public static void info(String tag, Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        Log.i(tag, text.toString());
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
