// Stand-in for the market SDK's logger: writes to logcat.
package market.common.support.base.log;

import android.util.Log;

public class SdkLog {
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
