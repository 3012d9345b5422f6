// Stand-in for the PPS kit JSON helper: hands on to Gson.
package app.ads.sdk.kit.ads.utils;

import com.google.gson.Gson;

public final class JsonUtils {
    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
