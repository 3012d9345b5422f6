// Stand-in for the PPS kit config API: posts the request as JSON to the configured server, if any.
package ad.content.cache;

import android.util.Log;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ConfigApi {
    public final String url;

    public ConfigApi(String url) {
        this.url = url;
    }

    public Response<String> requestConfig(Object serverStore, Object request, Map<String, String> headers, Object extra) {
        return post(url, request, headers);
    }

    /** Posts the request; null when no server is set or it can't be reached. */
    public static Response<String> post(String url, Object request, Map<String, String> headers) {
        if (url == null) {
            Log.w("ConfigApi", "no config server set");
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            Response<String> response = new Response<>();
            response.蠶鱅鼕 = conn.getResponseCode();
            try (InputStream in = response.蠶鱅鼕 < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                response.鬚鬚鷙貜籲 = body.toString("UTF-8");
            }
            return response;
        } catch (Exception e) {
            Log.w("ConfigApi", "request failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
