// Stand-in for the HMS Network Kit response body: the OkHttp body's length and stream.
package com.huawei.hms.network.httpclient;

import java.io.InputStream;

public class ResponseBody {
    private final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public long getContentLength() {
        return body.contentLength();
    }

    public InputStream getInputStream() {
        return body.byteStream();
    }
}
