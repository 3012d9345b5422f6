// Stand-in for the mimo SDK's HTTP client: sends the request's form parameters and headers as a POST through OkHttp.
package app.mimo.server.http;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient2 {
    public HttpResult execute(HttpRequest request, int timeoutMs) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : request.params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request.Builder builder = new Request.Builder().url(request.url).post(form.build());
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            return new HttpResult(response.code(), response.body() != null ? response.body().string() : null);
        }
    }
}
