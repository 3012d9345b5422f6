// Stand-in for the PPS kit network client: the kit service is not on this device, so each call answers -1.
package app.ads.kit.base.ads;

import android.content.Context;

public class RemoteClient {
    public static RemoteClient getNetworkClient(Context context) {
        return new RemoteClient();
    }

    public <T> void sendRequest(String method, String param, KitCallback<T> callback, Class<T> outClass) {
        if (callback != null) {
            KitCallResult<T> result = new KitCallResult<>();
            result.code = -1;
            result.msg = "kit service not available";
            callback.onResult(method, result);
        }
    }
}
