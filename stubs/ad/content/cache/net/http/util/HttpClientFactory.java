// Stand-in for the PPS kit HTTP client factory: a plain Network Kit client builder.
package ad.content.cache.net.http.util;

import android.content.Context;

import com.huawei.hms.network.httpclient.HttpClient;

public final class HttpClientFactory {
    public static HttpClient.Builder newBuilder(Context context, boolean useQuic) {
        return new HttpClient.Builder();
    }
}
