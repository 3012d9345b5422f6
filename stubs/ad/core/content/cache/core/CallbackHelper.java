// Stand-in for the PPS kit callback helper: hands a command's reply to the caller's callback.
package ad.core.content.cache.core;

import com.huawei.android.hms.ppskit.g;

public class CallbackHelper {
    public static void onCallResult(g callback, String command, int code, String message) {
        if (callback != null) {
            callback.onCallResult(command, code, message);
        }
    }
}
