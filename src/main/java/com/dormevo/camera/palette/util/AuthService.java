package com.dormevo.camera.palette.util;

import com.dormevo.camera.palette.net.ApiConfigKt;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The access token for the image-process service (ApiConfigKt.OTHER_URL), fetched with the
 * client credentials and kept until shortly before it expires. The credentials are the settings
 * palette.bd.ak and palette.bd.sk. Blocks, so it runs off the main thread.
 */
public final class AuthService {
    private static String token;
    private static long expiresAt;

    private AuthService() {
    }

    /** The token, or null when it can't be had. */
    public static synchronized String getAuth() {
        if (token != null && System.currentTimeMillis() < expiresAt) return token;
        FormBody body = new FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", System.getProperty("palette.bd.ak", ""))
                .add("client_secret", System.getProperty("palette.bd.sk", ""))
                .build();
        Request request = new Request.Builder()
                .url(ApiConfigKt.getHost(ApiConfigKt.OTHER_URL) + "oauth/2.0/token").post(body).build();
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!reply.has("access_token")) return null;
            token = reply.get("access_token").getAsString();
            // A minute's margin, so a token is not sent just as it runs out.
            expiresAt = System.currentTimeMillis() + (reply.get("expires_in").getAsLong() - 60) * 1000;
            return token;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
