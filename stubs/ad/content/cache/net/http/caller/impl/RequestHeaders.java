// Stand-in for the PPS kit request headers.
package ad.content.cache.net.http.caller.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestHeaders {
    public final Map<String, String> headerMap = new LinkedHashMap<>();

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public static String toLogString(Map<String, List<String>> headers) {
        return String.valueOf(headers);
    }
}
