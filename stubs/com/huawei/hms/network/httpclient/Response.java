// Stand-in for the HMS Network Kit response: code, headers and body.
package com.huawei.hms.network.httpclient;

import java.util.List;
import java.util.Map;

public class Response<T> {
    private final int code;
    private final T body;
    private final Map<String, List<String>> headers;

    Response(int code, T body, Map<String, List<String>> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
