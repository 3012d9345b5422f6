// Stand-in for the HMS exception logger: writes to logcat.
package app.core.util;

import android.util.Log;

public final class ExceptionLogger {
    public static void e(String tag, Throwable th) {
        Log.e(tag, Log.getStackTraceString(th));
    }
}
