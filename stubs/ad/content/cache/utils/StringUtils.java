// Stand-in for the PPS kit string helpers.
package ad.content.cache.utils;

import com.google.gson.Gson;

public class StringUtils {
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
