// Stand-in for the PPS kit kit-config API: posts the request as JSON to the configured server, if any.
package ad.content.cache;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.ppskit.beans.server.KitConfigReq;
import com.huawei.openalliance.ad.ppskit.beans.server.KitConfigRsp;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import java.util.Map;

public class KitConfigApi {
    public final String url;

    public KitConfigApi(String url) {
        this.url = url;
    }

    public Response<KitConfigRsp> request(Object serverStore, KitConfigReq req, Map<String, String> headers) {
        Response<String> raw = ConfigApi.post(url, req, headers);
        if (raw == null) {
            return null;
        }
        Response<KitConfigRsp> response = new Response<>();
        response.蠶鱅鼕 = raw.蠶鱅鼕;
        response.鬚鬚鷙貜籲 = raw.蠶鱅鼕 == 200 ? new Gson().fromJson(raw.鬚鬚鷙貜籲, KitConfigRsp.class) : null;
        return response;
    }
}
