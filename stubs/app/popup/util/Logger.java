// Stand-in for the mimo SDK's logger: writes to the Android log.
package app.popup.util;

import android.util.Log;

public class Logger {
    public static void logMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
