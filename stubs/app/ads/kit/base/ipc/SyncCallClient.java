// Stand-in for the PPS kit synchronous remote-call client: the kit service is not on this device, so each call answers -1.
package app.ads.kit.base.ipc;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.CallResult;

public class SyncCallClient {
    public static SyncCallClient getInstance(Context context) {
        return new SyncCallClient();
    }

    public <T> CallResult<T> call(String method, String param, Class<T> outClass, String caller) {
        CallResult<T> result = new CallResult<>();
        result.setCode(-1);
        result.setMsg("kit service not available");
        return result;
    }

    public <T> CallResult<T> call(String method, String param, Class<T> outClass, boolean async) {
        return call(method, param, outClass, (String) null);
    }
}
