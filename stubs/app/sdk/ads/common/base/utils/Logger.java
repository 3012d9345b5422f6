// Stand-in for the mimo SDK's logger: writes to the Android log.
package app.sdk.ads.common.base.utils;

import android.util.Log;

public class Logger {
    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
