// Stand-in for the PPS kit HTTP helper: the extra request info names the calling app.
package ad.content.cache.util;

import java.util.Collections;
import java.util.Map;

public class HttpUtils {
    public static Map<String, String> getRequestExtra(String callingApp) {
        return Collections.singletonMap("callerPkg", callingApp);
    }
}
