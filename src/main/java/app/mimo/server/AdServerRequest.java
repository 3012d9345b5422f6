/*
 * Builds and sends one ad request for a slot, then reports how it went. request stores the context
 * and slot in fields, then buildHttpRequest turns device, user, app, impression, SDK and context
 * details into one JSON string sent in a POST form with the slot's tag id. The request then gets a
 * nonce, goes through signRequest, is executed by HttpClient2 with the value 3000, is checked by
 * handleResponse and is parsed. Both the HTTP status check and the final outcome are reported
 * through AdTracker under the slot's tag id.
 */
package app.mimo.server;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.server.http.HttpRequest;

import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.mimo.info.ClientInfoHelper;
import app.mimo.server.http.AdResponse;
import app.mimo.server.http.BaseAdRequest;
import app.mimo.server.http.HttpClient2;
import app.mimo.server.http.HttpResult;
import app.mimo.server.model.AdImpression;
import app.mimo.server.model.AdSlot;
import app.mimo.util.AppContext;
import app.mimo.util.DeviceUtils;
import app.mimo.util.Logger;
import app.mimo.util.RegionConfig;
import app.mimo.util.UrlEncoder;
import app.mimo.util.device.DeviceIdentity;
import app.mimo.util.display.DimenUtils;
import app.mimo.util.track.AdTracker;

/**
 * 广告服务器业务请求封装
 */
public class AdServerRequest extends BaseAdRequest<AdImpression> {

    /**
     * Set by request before any build step runs. The build methods and handleResponse read these
     * fields rather than taking parameters, so calling them directly first finds adSlot and
     * context null.
     */
    public AdSlot adSlot;
    public long startTime;
    public Context context;

    public AdServerRequest(String url) {
        super(url);
    }

    public AdResponse<AdImpression> request(Context context, AdSlot adSlot) {
        AdResponse<AdImpression> response;
        HttpClient2 httpClient = new HttpClient2();
        HttpRequest httpRequest = null;
        HttpResult httpResponse = null;
        this.context = context;
        this.adSlot = adSlot;
        // Start of the whole call, used for the final outcome. The HTTP status check gets its own
        // start time, taken just before execute.
        this.startTime = System.currentTimeMillis();
        try {
            appKey = "fake_app_key";
            appToken = "fake_app_token";
            httpRequest = buildHttpRequest();
            // The random UUID is encoded and added before signRequest runs, so it is already in
            // the request when that step reads it.
            httpRequest.b("nonce", UrlEncoder.encode(UUID.randomUUID().toString()));
            signRequest(httpRequest);
            Logger.debug("MimoAdServer@SV", "HttpRequest: " + httpRequest.toString());
            long httpStartTime = System.currentTimeMillis();
            httpResponse = httpClient.execute(httpRequest, 3000);
            handleResponse(httpResponse, httpStartTime);
            // Parsing runs even for a non-200 status; handleResponse only records that status and
            // does not stop the flow.
            response = parseResponse(httpResponse);
        } catch (Exception ex) {
            Logger.error("MimoAdServer@SV", "request exception", ex);
            // Any exception from building, sending or parsing ends here as an EXCEPTION response
            // instead of reaching the caller.
            response = new AdResponse<AdImpression>(com.miui.zeus.mimo.sdk.server.http.Error.EXCEPTION);
        }

        // Success needs data and no error. On failure the detail is the data count when data
        // exists with a nonzero count (count 2 gives "2"), otherwise the error's name.
        boolean success = response.data != null && response.error == null;
        AdTracker.track(
                this.adSlot.tagId,
                "REQUEST",
                success ? "request_success" : "request_error",
                startTime,
                success ? "" : (response.data != null && response.data.count != 0 ? response.data.count + "" : response.error.name())
        );
        return response;
    }

    @Override
    public HttpRequest buildHttpRequest() {
        HttpRequest httpRequest = HttpRequest.a(url);
        httpRequest.a(HttpRequest.Method.POST);
        // A failure while filling the JSON is only logged, and the partly filled request is still
        // returned to be signed and sent.
        try {
            JSONObject data = new JSONObject();
            data.put("deviceInfo", buildDeviceInfo());
            data.put("userInfo", ClientInfoHelper.buildUserInfo(context));
            data.put("appInfo", ClientInfoHelper.buildAppInfo(context));
            data.put("impRequests", buildImpRequests());
            JSONObject sdkInfo = new JSONObject();
            // Each optional value has its own try, so one failing lookup drops only that key and
            // keeps the rest.
            try {
                sdkInfo.put("version", "5.2.1");
            } catch (Exception ignored) {
            }
            data.put("adSdkInfo", sdkInfo);
            Context context = this.context;
            JSONObject contextInfo = new JSONObject();
            try {
                contextInfo.put("ds", DeviceIdentity.getDs(context));
            } catch (Exception ignored) {
            }
            try {
                contextInfo.put("token", DeviceIdentity.getToken(context));
            } catch (Exception ignored) {
            }
            try {
                contextInfo.put("channelA", ClientInfoHelper.getChannel(context));
            } catch (Exception ignored) {
            }
            data.put("context", contextInfo);

            // The whole JSON object travels as a single string under clientInfo, in the
            // form-encoded body declared below.
            httpRequest.b("clientInfo", data.toString());
            httpRequest.b("upId", adSlot.tagId);
            // String.valueOf(2.1) yields the text "2.1".
            httpRequest.b("v", String.valueOf(2.1));

            httpRequest.a("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            if (AppContext.debug) {
                Logger.info("MimoAdServer", "client info : ", data.toString());
                Logger.info("MimoAdServer", "request is : ", httpRequest.toString());
            }
        } catch (Exception ex) {
            Logger.error("MimoAdServer", "buildHttpRequest exception:", ex);
        }
        return httpRequest;
    }

    @Override
    public void handleResponse(HttpResult httpResponse, long startTime) {
        // Only a non-null result with a status other than 200 is tracked; a 404, for example, is
        // recorded as "responseCodeError : 404".
        if (httpResponse != null && httpResponse.code != 200) {
            Logger.warn("MimoAdServer", "http response is null");
            AdTracker.track(
                    adSlot.tagId,
                    "REQUEST",
                    "http_error",
                    startTime,
                    "responseCodeError : " + httpResponse.code);
        }
    }

    public final JSONObject buildDeviceInfo() throws JSONException {
        Context context = this.context;
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("screenWidth", DimenUtils.getScreenWidth(context));
            deviceInfo.put("screenHeight", DimenUtils.getScreenHeight(context));
            float density;
            try {
                density = context.getResources().getDisplayMetrics().density;
            } catch (Exception ex) {
                Logger.error("AndroidUtils", "getDeviceDensity exception", ex);
                // -1 marks an unknown density
                density = -1.0F;
            }
            // The cast truncates, so a density of 2.75 is sent as 2 and the fallback as -1.
            deviceInfo.put("screenDensity", (int) density);
            deviceInfo.put("model", Build.MODEL);
            deviceInfo.put("device", Build.DEVICE);
            deviceInfo.put("androidVersion", Build.VERSION.RELEASE);
            deviceInfo.put("miuiVersion",
                    TextUtils.isEmpty(Build.VERSION.INCREMENTAL) ? "UNKNOWN" : Build.VERSION.INCREMENTAL);
            deviceInfo.put("miuiVersionName", ClientInfoHelper.getSystemProperty("ro.miui.ui.version.name", "UNKNOWN"));
            deviceInfo.put("bc", DeviceUtils.getBc());
            // Locale.US keeps lowercasing independent of the device locale.
            deviceInfo.put("make", Build.MANUFACTURER.toLowerCase(Locale.US));
            deviceInfo.put("isInter", RegionConfig.isInternational);
            deviceInfo.put("os", "android");
            // These two properties are sent only for international builds, with "" when unset.
            if (RegionConfig.isInternational) {
                deviceInfo.put("modDevice", ClientInfoHelper.getSystemProperty("ro.product.mod_device", ""));
                deviceInfo.put("customizedRegion", ClientInfoHelper.getSystemProperty("ro.miui.customized.region", ""));
            }
        } catch (Exception ex) {
            Logger.error("ClientInfoHelper", "buildDeviceInfo exception", ex);
        }
        // Set again outside the try, so even an object left partly filled by an exception carries
        // the os key.
        deviceInfo.put("os", "android");
        return deviceInfo;
    }

    /**
     * Holds one impression entry built from the slot; if reading the slot fails, the array is
     * returned empty.
     */
    public final JSONArray buildImpRequests() {
        JSONArray data = new JSONArray();
        try {
            JSONObject imp = new JSONObject();
            imp.put("tagId", adSlot.tagId);
            imp.put("adsCount", adSlot.adsCount);
            data.put(imp);
        } catch (Exception ex) {
            Logger.error("MimoAdServer", "buildImpRequest exception:", ex);
        }
        return data;
    }

}
