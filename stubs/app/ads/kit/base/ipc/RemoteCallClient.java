// Stand-in for the PPS kit remote-call client: the kit service is not on this device, so each call answers -1.
package app.ads.kit.base.ipc;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.CallResult;
import com.huawei.openalliance.ad.ipc.RemoteCallResultCallback;

public class RemoteCallClient {
    public RemoteCallClient(Context context) {
    }

    public static RemoteCallClient getInstance(Context context) {
        return new RemoteCallClient(context);
    }

    public <T> void call(String method, String param, RemoteCallResultCallback<T> callback, Class<T> outClass) {
        if (callback != null) {
            CallResult<T> result = new CallResult<>();
            result.setCode(-1);
            result.setMsg("kit service not available");
            callback.onRemoteCallResult(method, result);
        }
    }
}
