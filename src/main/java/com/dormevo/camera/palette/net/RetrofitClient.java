/*
 * Builds a Retrofit ApiService for one host type, lazily. The constructor only stores a Kotlin
 * Lazy whose initializer calls getService, so the OkHttp client, the Gson converter and the base
 * URL are created on the first getService() call and reused after that. Each client runs three
 * interceptors in order: the header-adding CommonInterceptor, OkHttp's BASIC logger, and an inline
 * one that buffers the body. Common headers are computed once, when the client is built, so
 * reqtime holds the build time rather than each request's time.
 */
package com.dormevo.camera.palette.net;

import android.annotation.SuppressLint;

import com.dormevo.camera.palette.util.AppUtils;
import com.dormevo.camera.palette.util.DeviceUtils;
import com.dormevo.camera.palette.util.MmkvUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final int TIME_OUT = 20;

    public static final Companion Companion = new Companion();

    @SuppressLint("BinaryOperationInTimber")
    public final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long nanoTime = System.nanoTime();
            Response proceed = chain.proceed(request);
            long nanoTime2 = System.nanoTime();
            // The content type must be read before string() consumes the body.
            MediaType contentType = proceed.body() == null ? null : proceed.body().contentType();
            String string = proceed.body() != null ? proceed.body().string() : null;
            return proceed.newBuilder().body(string == null ? null : ResponseBody.Companion.create(string, contentType)).build();
        }
    };
    /**
     * Default Kotlin lazy mode is synchronized, so the service is built only once even when the
     * first calls happen concurrently.
     */
    public final Lazy serviceDelegate;

    public static final class Companion {
        public Companion() {
        }
    }

    private OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //  日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();

        // BASIC logs only the request and response lines with sizes, not the headers or bodies.
        logInterceptor.level(HttpLoggingInterceptor.Level.BASIC);

        // Added first, so it sees the request before the loggers do and handles the response after
        // them.
        builder.addInterceptor(new CommonInterceptor(getCommonHeadParams()));
        //  添加拦截器
        builder.addInterceptor(logInterceptor);
        builder.addInterceptor(mLoggingInterceptor);
        builder.connectTimeout(10, TimeUnit.SECONDS);//连接超时
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);//读取超时
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);//写入超时
        return builder.build();
    }

    /**
     * hostType should be NEW_URL or OTHER_URL; any other value leaves the base URL null.
     */
    public RetrofitClient(int hostType) {
        this.serviceDelegate = LazyKt.lazy(new ServiceInitializer(hostType));
    }

    /**
     * Initializer for the lazy delegate. Arity 0 matches Function0, and it keeps hostType so the
     * base URL is chosen on first access.
     */
    private final class ServiceInitializer extends Lambda<ApiService> implements Function0<ApiService> {
        private final int hostType;
        @Override
        public final ApiService invoke() {
            return RetrofitClient.this.getService(ApiService.class, hostType);
        }
        public ServiceInitializer(int hostType) {
            super(0);
            this.hostType = hostType;
        }
    }

    public Map<String, Object> getCommonHeadParams() {
        HashMap hashMap = new HashMap();
        //  brand
        String manufacturer = DeviceUtils.getManufacturer();
        String lowerCase = manufacturer.toLowerCase();
        //  reqtime
        long currentTimeMillis = System.currentTimeMillis();
        //  appver
        String appVersionName = AppUtils.getAppVersionName();
        // Removes the dots from the version name and parses what is left, so "1.2.3" becomes 123.
        // A name containing letters makes parseInt throw a NumberFormatException.
        int parseInt = Integer.parseInt(StringsKt.replace(appVersionName, ".", "", false));

        hashMap.put("brand", lowerCase);
        hashMap.put("reqtime", currentTimeMillis);
        hashMap.put("reqAppSource", "tsxj");
        hashMap.put("appver", parseInt);
        hashMap.put("reqimei", "");
        //  渠道
        String string = MmkvUtil.getString("dst_chl");
        // A missing channel is sent as an empty string, because ReqHeaderHelper throws on null
        // values.
        hashMap.put("channel", string != null ? string : "");
        return hashMap;
    }

    public final ApiService getService() {
        return (ApiService) serviceDelegate.getValue();
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call; calling this directly bypasses the
     * lazy cache.
     */
    public final <S> S getService(Class<S> service, int hostType) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(getClient());
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // Retrofit rejects a null base URL, and relative endpoint paths need the URL to end with a
        // slash.
        builder.baseUrl(ApiConfigKt.getHost(hostType));
        return builder.build().create(service);
    }
}
