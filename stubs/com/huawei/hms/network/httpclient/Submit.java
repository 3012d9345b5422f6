// Stand-in for the HMS Network Kit call: runs one OkHttp call.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

import okhttp3.Call;

public class Submit<T> {
    private final Call call;
    private RequestFinishedInfo finishedInfo;

    Submit(Call call) {
        this.call = call;
    }

    @SuppressWarnings("unchecked")
    public Response<T> execute() throws IOException {
        long start = System.currentTimeMillis();
        okhttp3.Response response = call.execute();
        finishedInfo = new RequestFinishedInfo(call.request().url().toString(), response.protocol().toString(),
                System.currentTimeMillis() - start);
        return new Response<>(response.code(), (T) new ResponseBody(response.body()), response.headers().toMultimap());
    }

    public RequestFinishedInfo getRequestFinishedInfo() {
        return finishedInfo;
    }
}
