/*
 * OkHttp interceptor that adds the headers from its constructor map to each request and forwards
 * the request. It then reads the whole response body into a string and returns a copy of the
 * response with that string as the new body. Reading consumes the original body, so a replacement
 * has to be built.
 */
package com.dormevo.camera.palette.net;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {

    public static String TAG = "okhttp";
    // 基础参数
    public Map<String, Object> headMap = null;

    public CommonInterceptor(Map<String, Object> map) {
        this.headMap = map;
    }

    /**
     * 添加公共请求头，读取并校验响应数据后重新构建 body
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public Response intercept(Chain chain) throws IOException {
        //  请求
        Request request = chain.request();

        Request.Builder requestBuilder = ReqHeaderHelper.getCommonHeaders(request, headMap);

        //  请求
        Response response = chain.proceed(requestBuilder.build());

        // Stays empty when there is no body, so the returned response then carries an empty body
        // rather than none.
        String result = "";
        //  处理数据
        if (null != response) {
            ResponseBody responseBody = response.body();
            if (null != responseBody) {
                //  读取数据
                result = responseBody.string();

                //  效验 json 格式
                try {
                    // Only checks the text: a body that is not JSON prints a stack trace and still
                    // passes through unchanged.
                    new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        //  重新构建body
        return response.newBuilder()
                .body(
                        //  重新构建body
                        ResponseBody.create(
                                //  媒体类型
                                null,
                                //  接受的对象，String 对象是响应信息体数据
                                result
                        )
                ).build();

    }
}
