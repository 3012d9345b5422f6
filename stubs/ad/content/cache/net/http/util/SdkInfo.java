// Stand-in for the PPS kit user-agent source: the platform's HTTP agent.
package ad.content.cache.net.http.util;

import android.content.Context;

public final class SdkInfo {
    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent");
    }
}
