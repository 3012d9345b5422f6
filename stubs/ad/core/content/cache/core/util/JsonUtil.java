// Stand-in for the PPS kit JSON helper: hands on to Gson.
package ad.core.content.cache.core.util;

import com.google.gson.Gson;

public class JsonUtil {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
