// Stand-in for the mimo SDK's logger: writes to logcat.
package ad.sdk.core.base.internal.common;

import android.util.Log;

public class Logger {
    public static void logInfo(String tag, String msg, Object... args) {
        StringBuilder text = new StringBuilder(msg);
        for (Object arg : args) {
            text.append(arg);
        }
        Log.i(tag, text.toString());
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
