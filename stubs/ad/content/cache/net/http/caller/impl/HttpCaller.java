// Stand-in for the PPS kit HTTP caller base: executes a request and reads the body into the response.
package ad.content.cache.net.http.caller.impl;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.net.http.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class HttpCaller {
    public final Context context;

    protected HttpCaller(Context context) {
        this.context = context;
    }

    public abstract Response execute(RequestOptions request, RequestParams params);

    /** Reads the body as UTF-8 text into the response; returns the time reading finished. */
    @SuppressWarnings("unchecked")
    public long readResponse(RequestOptions request, RequestParams params, int httpCode, InputStream in,
                             long contentLength, Response response) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        response.鬚鬚鷙貜籲 = new String(out.toByteArray(), StandardCharsets.UTF_8);
        return System.currentTimeMillis();
    }
}
