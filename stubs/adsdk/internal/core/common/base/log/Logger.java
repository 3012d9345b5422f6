// Stand-in for the mimo SDK's logger: writes to logcat.
package adsdk.internal.core.common.base.log;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void dWithValue(String tag, String msg, int value) {
        Log.d(tag, msg + value);
    }
}
