// Stand-in for the PPS kit JSON and record helpers: Gson for JSON, a map for XR infos, the clock.
package ad.content.cache;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.ppskit.beans.metadata.XRInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    public static class GsonHelper {
        private static final Gson GSON = new Gson();

        public static <T> T fromJson(String json, Class<T> type) {
            return GSON.fromJson(json, type);
        }
    }

    public static class XRInfoHelper {
        public static final Map<String, List<XRInfo>> XR_INFOS = new HashMap<>();

        public static synchronized void setXRInfo(String requestId, List<XRInfo> infos) {
            XR_INFOS.put(requestId, infos);
        }
    }

    public static class TimeHelper {
        public static long getTime() {
            return System.currentTimeMillis();
        }
    }
}
