/*
 * Copies a request and sets every map entry as a header, replacing any existing header with the
 * same name.
 */
package com.dormevo.camera.palette.net;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Map;
import java.util.Objects;

import okhttp3.Request;

public class ReqHeaderHelper {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Request.Builder getCommonHeaders(Request request, Map<String, Object> map) {
        if (request == null) {
            return null;
        }

        //  新的请求
        Request.Builder builder = request.newBuilder();

        //  添加Header
        if (map != null && map.size() > 0) {

            Object[] keys = map.keySet().toArray();

            for (Object key : keys) {
                // Keys are cast to String and values are turned into text with toString, so
                // reqtime 42L becomes "42". A null value makes requireNonNull throw a
                // NullPointerException.
                builder.header((String) key, Objects.requireNonNull(map.get(key)).toString());
            }
        }
        builder.method(request.method(), request.body());

        return builder;
    }
}
