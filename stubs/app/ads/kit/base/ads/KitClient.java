// Stand-in for the PPS kit client: the kit service is not on this device, so each call answers -1.
package app.ads.kit.base.ads;

import android.content.Context;

public class KitClient {
    public KitClient(Context context) {
    }

    public static KitClient getInstance(Context context) {
        return new KitClient(context);
    }

    public <T> KitCallResult<T> sendRequest(String method, String param, Class<T> outClass, String caller) {
        KitCallResult<T> result = new KitCallResult<>();
        result.code = -1;
        result.msg = "kit service not available";
        return result;
    }

    public <T> KitCallResult<T> sendRequest(String method, String param, Class<T> outClass, boolean async) {
        return sendRequest(method, param, outClass, (String) null);
    }
}
