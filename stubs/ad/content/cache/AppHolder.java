// Stand-in for the PPS kit content holder of one calling app; no ad server here, so requests bring nothing.
package ad.content.cache;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;

import java.util.HashMap;
import java.util.Map;

public class AppHolder {
    public final Context context;
    public String packageName;
    public final Map<String, AdContentRsp> preloaded = new HashMap<>();

    public AppHolder(Context context) {
        this.context = context;
    }

    public static String getTag() {
        return "AppHolder";
    }

    public AdContentRsp requestContent(String slotId, AdSlotParam param, boolean isPreload) {
        Log.i(getTag(), "no ad server, no content for slot " + slotId);
        return null;
    }

    public void preloadContent(String slotId, AdContentRsp rsp, RequestFactory.ContentRequest request, int adType,
                               long time, boolean isPreload) {
        preloaded.put(slotId, rsp);
    }
}
