// Stand-in for the mimo SDK's logger: writes to logcat.
package sdk.core.internal.base.module.common;

import android.util.Log;

public class Logger {
    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
