// Stand-in for the PPS kit command base: names a command and sends its reply to the caller's callback.
package ad.content.cache;

import android.content.Context;
import android.util.Log;

import com.huawei.android.hms.ppskit.g;

public abstract class BaseCommand {
    /** The command name. */
    public final String apiName;

    public BaseCommand(String name) {
        this.apiName = name;
    }

    /** Runs the command and replies 200 with what execute returns. */
    public void execute(Context context, String caller, String sdkVersion, String param, g callback) {
        respond(callback, apiName, 200, execute(context, caller, sdkVersion, param));
    }

    public String execute(Context context, String caller, String sdkVersion, String param) {
        return null;
    }

    public void respond(g callback, String method, int code, String result) {
        sendResult(callback, method, code, result);
    }

    public static void report(g callback, String method, int code, String result) {
        sendResult(callback, method, code, result);
    }

    public static void sendResult(g callback, String method, int code, String result) {
        Log.i("BaseCommand", method + " result " + code);
        if (callback != null) {
            callback.onCallResult(method, code, result);
        }
    }
}
