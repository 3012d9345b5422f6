/*
 * Relays download and install events to a JavaScript page by calling the bridge's invokeJsCallback
 * with the bridge's current callbackId, an event code, a progress string and an extra value.
 * Progress updates store the latest percentage in the shared bridge.status, and a later failure
 * report sends that value back, so the page sees how far the download got. Starting a download
 * also stamps a start time on ad info handed to the activation popup manager. A successful install
 * drops cached download entries.
 */
package ad.js.bridge;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.ad.sdk.internal.core.js.bridge.JsBridge;
import app.popup.activate.ActivatePopupManager;
import adsdk.internal.core.common.base.apk.MiMarketHelper;
import adsdk.internal.core.common.base.download.DownloadTask;
import adsdk.internal.core.common.base.download.DownloadListener;
import adsdk.internal.core.common.base.log.Logger;

public class JsAdCallback
        implements
        DownloadListener {

    /**
     * Shared with the caller: callbackId, adInfo and downloadCache are read here, and status is
     * both written and read.
     */
    public final JsBridge bridge;

    public JsAdCallback(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onCancelDownload() {
        Logger.d("MimoJsCallee", "onCancelDownload");
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(-8), "0", "0");
    }

    @Override
    public void onDownloadStarted(DownloadTask task) {
        Logger.d("MimoJsCallee", "onDownloadStarted");
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(1), "0", "0");
        // The start time is set on the result of cloneByJson, not on bridge.adInfo itself; a null
        // source leaves adInfo null.
        BaseAdInfo source = bridge.adInfo;
        BaseAdInfo adInfo = null;
        if (source != null) {
            adInfo = source.cloneByJson();
        }
        if (adInfo != null) {
            adInfo.setDownloadStartTime(System.currentTimeMillis());
        }
        ActivatePopupManager.SingletonHolder.instance.addAdInfo(adInfo);

    }

    @Override
    public void onDownloadProgressUpdated(
            DownloadTask task,
            int progress) {
        Logger.dWithValue("MimoJsCallee", "onDownloadProgressUpdated progress=", progress);
        // Kept so onDownloadFailed can report the last percentage, for example 40 if the failure
        // follows a 40 percent update.
        bridge.status = progress;
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(5),
                Integer.toString(progress), Integer.toString(-2));
    }

    @Override
    public void onDownloadFailed(
            DownloadTask task, int errCode) {
        Logger.dWithValue("MimoJsCallee", "onDownloadFailed statusCode=", errCode);
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(-2),
                Integer.toString(bridge.status), Integer.toString(errCode));
    }

    @Override
    public void onDownloadFinished(
            DownloadTask task, String savePath) {
        Logger.d("MimoJsCallee", "onDownloadFinished");
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(2), "100", "0");
    }

    @Override
    public void onDownloadPaused(
            DownloadTask task) {
        Logger.d("MimoJsCallee", "onDownloadPaused");
        // Uses the same code 5 as progress updates; a last argument of -3 here, against -2 there,
        // is what tells a pause apart.
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(5), "0",
                Integer.toString(-3));

    }

    @Override
    public void onInstallStart() {
        Logger.d("MimoJsCallee", "onInstallStart");
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(3),
                "100", "0");
    }

    @Override
    public void onInstallFailed(int errCode) {
        Logger.dWithValue("MimoJsCallee", "onInstallFailed statusCode=", errCode);
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(-3),
                "100", Integer.toString(errCode));
    }

    @Override
    public void onInstallSuccess() {
        Logger.d("MimoJsCallee", "onInstallSuccess");

        // Both removals are skipped when the bridge has no cache; the global entry is keyed by
        // callbackMethod.
        if (bridge.downloadCache != null) {
            MiMarketHelper.downloadCache.
                    remove(bridge.callbackMethod);
            bridge.downloadCache.clear();
        }
        bridge.invokeJsCallback(0, bridge.callbackId, Integer.toString(4),
                "100", "0");
    }
}
