// Stand-in for the HMS Network Kit request: method, URL, headers and body.
package com.huawei.hms.network.httpclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Converted to an OkHttp request at submit time; a POST, PUT or PATCH without a body gets an empty
 * one, as OkHttp's builder throws for those methods given a null body.
 */
public class Request {
    public final String method;
    public final String url;
    public final Map<String, List<String>> headers;
    public final RequestBody body;

    Request(Builder builder) {
        this.method = builder.method;
        this.url = builder.url;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    okhttp3.Request toOkHttp() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        RequestBody requestBody = body;
        if (requestBody == null && ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))) {
            requestBody = RequestBody.create(new byte[0], null);
        }
        return builder.method(method, requestBody).build();
    }

    public static class Builder {
        private String method = "GET";
        private String url;
        private final Map<String, List<String>> headers = new LinkedHashMap<>();
        private RequestBody body;

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        public Builder requestBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
