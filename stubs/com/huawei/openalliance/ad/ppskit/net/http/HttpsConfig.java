// Stand-in for the PPS kit HTTPS settings: the client keeps OkHttp's default TLS checks.
package com.huawei.openalliance.ad.ppskit.net.http;

import com.huawei.hms.network.httpclient.HttpClient;

public final class HttpsConfig {
    public static void 蠶鱅鼕(HttpClient.Builder builder, boolean secure, boolean strictHttps) {
    }
}
