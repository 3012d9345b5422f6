// Stand-in for the mimo SDK's ad-server request base: signs the parameters with the app key and token, and parses a 200 reply's JSON body through Gson into the request's data type.
package app.mimo.server.http;

import com.google.gson.Gson;
import com.miui.zeus.mimo.sdk.server.http.Error;
import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseAdRequest<T> {
    public final String url;
    public String appKey;
    public String appToken;

    public BaseAdRequest(String url) {
        this.url = url;
    }

    public abstract HttpRequest buildHttpRequest();

    public void handleResponse(HttpResult result, long startTime) {
    }

    // Adds appKey, then "sign": the MD5 of the sorted parameters joined as k=v& with the token at the end.
    public void signRequest(HttpRequest request) throws NoSuchAlgorithmException {
        request.b("appKey", appKey);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(request.params).entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        text.append(appToken);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        request.b("sign", String.format("%032x", new BigInteger(1, digest)));
    }

    public AdResponse<T> parseResponse(HttpResult result) {
        if (result == null || result.code != 200) {
            return new AdResponse<>(Error.EXCEPTION);
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        AdResponse<T> response = new AdResponse<>(null);
        response.data = new Gson().fromJson(result.body, type);
        return response.data == null ? new AdResponse<>(Error.EXCEPTION) : response;
    }
}
