/*
 * Exposes methods to JavaScript in a WebView so an ad page can start, pause and resume an app
 * download through a market float service, check whether an app is installed or launch it by deep
 * link, read an app's version code, and close the hosting Activity. startInstallAppDirectly builds
 * a market URI, stores it in the static MiMarketHelper.downloadCache keyed by appId, registers an
 * install-result receiver, and asks the float service to download that URI. Pause and resume look
 * the same URI up again, so they act only on appIds that were started earlier. Results go back to
 * the page through invokeJsCallback, which posts a JsCallbackTask that calls the page function
 * named by callbackId, with callbackMethod as its first argument.
 */
package app.ad.sdk.internal.core.js.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.market.sdk.FloatService;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.xiaomi.market.IAppDownloadManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.sdk.internal.core.deeplink.DeepLinkOpener;
import app.ad.sdk.internal.core.download.AdDownloadListener;
import ad.js.bridge.JsAdCallback;
import adsdk.internal.core.common.base.apk.MiMarketHelper;
import app.ad.sdk.internal.core.market.MarketManagerHolder;
import app.ad.sdk.internal.core.util.AppContext;
import app.ad.sdk.internal.core.util.Logger;
import app.ad.sdk.internal.core.util.device.ScreenUtils;

import appstore.client.download.MarketFeature;
import appstore.client.download.PauseDownloadTask;
import appstore.client.download.ResumeDownloadTask;
import appstore.client.download.FloatConfig;
import appstore.client.download.MarketManager;
import appstore.client.download.env.ContextHolder;
import appstore.helper.Strings;

import thirdparty.market.client.install.api.receiver.InstallResultReceiver;

public class JsBridge {
    public int status;
    public BaseAdInfo adInfo;
    public Context context;
    /**
     * Instance helper that owns the install-result receiver; this is separate from the static
     * MiMarketHelper.downloadCache map from appId to market URI.
     */
    public MiMarketHelper downloadCache;
    public AdDownloadListener marketReceiver;
    public WebView webView;
    /**
     * Name of the page's JavaScript function that JsCallbackTask calls.
     */
    public String callbackId;
    /**
     * Quoted into each script as the callback's first argument. Every new request overwrites it,
     * and a task that was posted earlier reads whatever value is current when it runs.
     */
    public String callbackMethod;

    public JsBridge(Context context, WebView webView, BaseAdInfo baseAdInfo) {
        this.context = context;
        this.webView = webView;
        this.callbackId = "";
        this.callbackMethod = "";
        this.adInfo = baseAdInfo;
        this.downloadCache = new MiMarketHelper(context);
        // Handed to the install receiver in startInstallAppDirectly as its listener.
        this.marketReceiver = new JsAdCallback(this);
    }

    @JavascriptInterface
    public void pauseDownloadAppDirectly(String appId, String adInfo, String clickAreas) {
        // URIs stored by startInstallAppDirectly always contain &overlayPosition=, because it
        // follows the id parameter. An appId with no cached entry therefore ends in success=false,
        // and no service call is made.
        String str = MiMarketHelper.downloadCache.get(appId);
        Logger.debug("MimoJsCallee", "pauseDownloadAppDirectly data=", str);
        MarketManager manager = MarketManagerHolder.getInstance().marketManager;
        boolean marketManager;
        if (!TextUtils.isEmpty(str) && str.contains("&overlayPosition=")) {
            try {
                IAppDownloadManager downloadManager = FloatService.openService(ContextHolder.getContext(), null);
                FloatConfig.bridge();
                // Pause directly when the float card is supported, otherwise on a worker thread.
                if (MarketFeature.FLOAT_CARD.isSupported()) {
                    downloadManager.pauseByUri(Uri.parse(str));
                } else {
                    new Thread(new PauseDownloadTask(manager, downloadManager, str)).start();
                }
                // True only means nothing threw here; on the worker-thread path the pause has not
                // run yet. The flag is only logged, and the page gets no result.
                marketManager = true;
            } catch (Exception e) {
                Log.e("MarketManager", e.toString());
                marketManager = false;
            }
        } else {
            marketManager = false;
        }
        Logger.debug("MimoJsCallee", "pauseDownloadAppDirectly success=", marketManager);
    }

    @JavascriptInterface
    public void resumeDownloadAppDirectly(String appId, String adInfo) {
        // Same lookup and branching as pauseDownloadAppDirectly, with resumeByUri or
        // ResumeDownloadTask in place of the pause calls.
        String str = MiMarketHelper.downloadCache.get(appId);
        Logger.debug("MimoJsCallee", "resumeDownloadAppDirectly data=", str);
        MarketManager manager = MarketManagerHolder.getInstance().marketManager;
        boolean marketManager;
        if (!TextUtils.isEmpty(str) && str.contains("&overlayPosition=")) {
            try {
                IAppDownloadManager downloadManager = FloatService.openService(ContextHolder.getContext(), null);
                FloatConfig.bridge();
                // Resume directly when the float card is supported, otherwise on a worker thread.
                if (MarketFeature.FLOAT_CARD.isSupported()) {
                    downloadManager.resumeByUri(Uri.parse(str));
                } else {
                    new Thread(new ResumeDownloadTask(manager, downloadManager, str)).start();
                }
                marketManager = true;
            } catch (Exception e) {
                Log.e("MarketManager", e.toString());
                marketManager = false;
            }
        } else {
            marketManager = false;
        }
        Logger.debug("MimoJsCallee", "resumeDownloadAppDirectly success=", marketManager);
    }

    @JavascriptInterface
    public void setCallbackForNotifyAppLaunch(String deeplink, String packageName, String adInfo) {
        // packageName becomes the callback's quoted first argument and adInfo names the page
        // function. An empty adInfo makes every invokeJsCallback below do nothing.
        this.callbackMethod = packageName;
        this.callbackId = adInfo;
        // Result codes are sent as the second argument. Without a deep link the code is 1 if the
        // package is installed and 2 if not. With one, it is 3 if the link opened, 4 if it failed
        // but the package is installed, and 5 otherwise.
        if (TextUtils.isEmpty(deeplink)) {
            if (ScreenUtils.isAppInstalled(this.context, packageName)) {
                Logger.info("MimoJsCallee", "setCallbackForNotifyAppLaunch via packageName success");
                invokeJsCallback(1, this.callbackId, String.valueOf(1));
                return;
            }
            Logger.info("MimoJsCallee", "setCallbackForNotifyAppLaunch via packageName failed");
            invokeJsCallback(1, this.callbackId, String.valueOf(2));
            return;
        }
        Logger.debug("MimoJsCallee", "setCallbackForNotifyAppLaunch deepLink=", deeplink);
        if (new DeepLinkOpener().bridge(this.context, deeplink, packageName)) {
            Logger.info("MimoJsCallee", "setCallbackForNotifyAppLaunch via deeplink success");
            invokeJsCallback(1, this.callbackId, String.valueOf(3));
        } else if (ScreenUtils.isAppInstalled(this.context, packageName)) {
            Logger.info("MimoJsCallee", "setCallbackForNotifyAppLaunch deeplink failed via packageName success");
            invokeJsCallback(1, this.callbackId, String.valueOf(4));
        } else {
            Logger.info("MimoJsCallee", "setCallbackForNotifyAppLaunch deeplink failed via packageName failed");
            invokeJsCallback(1, this.callbackId, String.valueOf(5));
        }
    }

    @JavascriptInterface
    public void startInstallAppDirectly(String appId, String ref, String callbackId, String callbackMethod, String adInfo, String clickAreas, String logoPosition, String logoDrawableId) {
        boolean marketManager;
        Logger.info("MimoJsCallee", "startInstallAppInstantly in");
        // Here logoDrawableId names the page callback and appId becomes its first argument,
        // although this method invokes no callback itself.
        this.callbackId = logoDrawableId;
        this.callbackMethod = appId;
        Uri.Builder builder = Uri.parse("market://details/detailfloat").buildUpon();
        // appId fills both id and packageName, and callbackId, callbackMethod and adInfo are sent
        // as appClientId, appSignature and nonce.
        builder.appendQueryParameter("id", appId);
        builder.appendQueryParameter("packageName", appId);
        builder.appendQueryParameter("ref", ref);
        builder.appendQueryParameter("appClientId", callbackId);
        builder.appendQueryParameter("senderPackageName", this.context.getPackageName());
        builder.appendQueryParameter("appSignature", callbackMethod);
        builder.appendQueryParameter("nonce", adInfo);
        builder.appendQueryParameter("show_cta", Boolean.toString(true));
        builder.appendQueryParameter("overlayPosition", Integer.toString(1));
        builder.appendQueryParameter("startDownload", Boolean.toString(true));
        // logoPosition carries optional JSON extras. For {"ext_launchWhenInstalled":true,"a":1}
        // the URI gains launchWhenInstalled=true and extra_query_params={"a":1}. Text that is not
        // a JSON object is passed through unchanged as extra_query_params.
        if (TextUtils.isEmpty(logoPosition)) {
            Logger.info("MimoJsCallee", "addExtraData extraQueryParams is empty");
        } else {
            try {
                JSONObject jSONObject = new JSONObject(logoPosition);
                if (jSONObject.optBoolean("ext_launchWhenInstalled", false)) {
                    builder.appendQueryParameter("launchWhenInstalled", String.valueOf(true));
                    jSONObject.remove("ext_launchWhenInstalled");
                }
                builder.appendQueryParameter("extra_query_params", jSONObject.toString());
            } catch (JSONException e) {
                builder.appendQueryParameter("extra_query_params", logoPosition);
                Logger.error("MimoJsCallee", "addExtraData JSONException:", e);
            }
        }
        // The decoded form is what gets cached, so values appear unescaped; pause and resume parse
        // this same string back with Uri.parse.
        String strDecode = Uri.decode(builder.toString());
        Logger.debug("MimoJsCallee", "startInstallAppDirectly data=", strDecode);
        MiMarketHelper.downloadCache.put(appId, strDecode);
        MiMarketHelper marketHelper = this.downloadCache;
        AdDownloadListener adDownloadListener = this.marketReceiver;
        Logger.info("MiMarketHelper", "registerMarketReceiver");
        // The receiver is created and registered only once per helper and is bound to the first
        // appId. Later installs reuse that receiver and its listener.
        if (marketHelper.receiver == null) {
            IntentFilter intentFilter = Strings.Scripts.Templates.intentFilter("com.xiaomi.market.DOWNLOAD_INSTALL_RESULT");
            InstallResultReceiver installReceiver = new InstallResultReceiver(appId);
            marketHelper.receiver = installReceiver;
            if (adDownloadListener != null) {
                installReceiver.listener = adDownloadListener;
            }
            marketHelper.context.registerReceiver(marketHelper.receiver, intentFilter);
        }
        MarketManagerHolder.getInstance();
        // The string built above always contains &overlayPosition=, so false here comes only from
        // the float service throwing. The result is logged, not returned.
        if (!TextUtils.isEmpty(strDecode) && strDecode.contains("&overlayPosition=")) {
            try {
                FloatService.openService(ContextHolder.getContext(), null).downloadByUri(Uri.parse(strDecode));
                marketManager = true;
            } catch (Exception e2) {
                Log.e("MarketManager", e2.toString());
                marketManager = false;
            }
        } else {
            marketManager = false;
        }
        Logger.debug("MimoJsCallee", "startInstallAppDirectly success=", marketManager);
    }

    /**
     * Posts the script rather than calling the WebView on the calling thread, and an empty or null
     * function name posts nothing. args are inserted verbatim, so each must already be a valid
     * JavaScript expression.
     */
    public void invokeJsCallback(int type, String javaScript, String... args) {
        if (!TextUtils.isEmpty(javaScript)) {
            AppContext.handler.post(new JsCallbackTask(type, javaScript, args));
        }
    }

    @JavascriptInterface
    public int getApkVersion(String packageName) {
        // Delegates to ScreenUtils.getVersionCode, which decides what a missing package returns.
        return ScreenUtils.getVersionCode(this.context, packageName);
    }

    @JavascriptInterface
    public boolean isFeatureSupport(int i) {
        // Accepts exactly 0 through 4; negative or larger values report false.
        return i >= 0 && i <= 4;
    }

    @JavascriptInterface
    public void quitCurrentWebview() {
        Logger.info("MimoJsCallee", "quitCurrentWebview");
        try {
            Context context = this.context;
            // Only an Activity context can be finished; with any other context the call does
            // nothing.
            if (context != null && (context instanceof Activity)) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            Logger.error("MimoJsCallee", "quitCurrentWebview e:", e);
        }
    }

    /**
     * Builds a javascript: URL for one callback and evaluates it. Type 0 expects three args and
     * type 1 expects one; any other type returns without touching the WebView.
     */
    private class JsCallbackTask implements Runnable {
        private final String[] args;
        private final String javaScript;
        private final int type;

        JsCallbackTask(int i, String str, String[] strArr) {
            this.type = i;
            this.javaScript = str;
            this.args = strArr;
        }

        @Override
        public void run() {
            int type = this.type;
            String script;
            WebView webView;
            ValueCallback<String> callback;
            if (type != 0) {
                if (type == 1) {
                    // For callback onLaunch, callbackMethod com.example.app and args {"3"}, the
                    // builder holds javascript:onLaunch("com.example.app", and args[0] and ")" are
                    // passed to concat to close the call.
                    script = Strings.Scripts.Templates.concat(Strings.Scripts.Templates.newBuilder("javascript:")
                            .append(this.javaScript).append("(")
                            .append(JSONObject.quote(String.valueOf(JsBridge.this.callbackMethod))).append(","),
                            this.args[0], ")");
                    Logger.debug("MimoJsCallee", "TYPE_DEEPLINK deepLinkMethodStr=", script);
                    webView = JsBridge.this.webView;
                    callback = new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String str) {
                            // The script result is ignored.
                        }
                    };
                } else {
                    return;
                }
            } else {
                // Download form: args[0] and args[1] come before the quoted callbackMethod and
                // args[2] after it. Fewer than three args throws ArrayIndexOutOfBoundsException
                // inside the posted task.
                script = Strings.Scripts.Templates.concat(Strings.Scripts.Templates.newBuilder("javascript:")
                        .append(this.javaScript).append("(").append(this.args[0]).append(",")
                        .append(this.args[1]).append(",")
                        .append(JSONObject.quote(String.valueOf(JsBridge.this.callbackMethod)))
                        .append(","), this.args[2], ")");
                Logger.debug("MimoJsCallee", "TYPE_DOWNLOAD downLoadMethodStr=", script);
                webView = JsBridge.this.webView;
                callback = new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String str) {
                        // The script result is ignored.
                    }
                };
            }
            // The callback discards the result, so nothing the page function returns or reports
            // reaches this class.
            webView.evaluateJavascript(script, callback);
        }
    }
}
