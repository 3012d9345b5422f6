// Stand-in for the mimo SDK's logger: writes to logcat.
package app.ad.sdk.internal.core.util;

import android.util.Log;

public class Logger {
    public static void debug(String tag, Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        Log.d(tag, text.toString());
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
