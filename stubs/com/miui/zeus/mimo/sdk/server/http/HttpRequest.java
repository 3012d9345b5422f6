// Stand-in for the mimo SDK's HTTP request: URL, method, form parameters and headers (obfuscated member names as the callers use them).
package com.miui.zeus.mimo.sdk.server.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    public enum Method {
        POST
    }

    public final String url;
    public Method method;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest a(String url) {
        return new HttpRequest(url);
    }

    public void a(Method method) {
        this.method = method;
    }

    // Adds a form parameter.
    public void b(String name, String value) {
        params.put(name, value);
    }

    // Adds a header.
    public void a(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public String toString() {
        return method + " " + url + " " + params.keySet();
    }
}
