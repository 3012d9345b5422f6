// Stand-in for the PPS kit network handler: the kit-config API (server set by the system property ppskit.kitconfig.url) and its headers.
package ad.content.cache.kit.content.handler;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.server.KitConfigReq;

import java.util.HashMap;
import java.util.Map;

import ad.content.cache.KitConfigApi;

public class KitNetHandler {
    public final Context context;

    private KitNetHandler(Context context) {
        this.context = context;
    }

    public static Object getInstance(Context context) {
        return new KitNetHandler(context);
    }

    public KitConfigApi getApi(String pkg) {
        return new KitConfigApi(System.getProperty("ppskit.kitconfig.url"));
    }

    public Map<String, String> getHeaders(KitConfigReq req) {
        Map<String, String> headers = new HashMap<>();
        headers.put("ppsKitVerCode", req.ppsKitVerCode);
        return headers;
    }
}
