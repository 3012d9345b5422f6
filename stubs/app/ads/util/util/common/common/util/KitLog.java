// Stand-in for the HMS kit logger: writes to logcat.
package app.ads.util.util.common.common.util;

import android.util.Log;

public final class KitLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
