// Stand-in for the HMS Network Kit HTTP client: hands each request on to OkHttp.
package com.huawei.hms.network.httpclient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {
    public final OkHttpClient okHttpClient;

    HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public Request.Builder newRequest() {
        return new Request.Builder();
    }

    public Submit<ResponseBody> newSubmit(Request request) {
        return new Submit<>(okHttpClient.newCall(request.toOkHttp()));
    }

    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder readTimeout(int millis) {
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public Builder connectTimeout(int millis) {
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        /** QUIC is not available through OkHttp; requests go over TCP. */
        public Builder enableQuic(boolean enable) {
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
