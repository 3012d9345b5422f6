/*
 * Drives a JavaScript ad callback through download start, progress and failure, and checks the
 * javascript: URLs evaluated in the WebView. It then checks the ad record the activation popup
 * manager keeps per package. The main looper is idled after each batch so queued work runs before
 * the asserts, and only the last evaluated script can be read back.
 */
package ad.js.bridge;

import android.os.Looper;
import android.webkit.WebView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsdk.internal.core.common.base.download.DownloadTask;
import app.ad.sdk.internal.core.js.bridge.JsBridge;
import app.popup.activate.ActivatePopupManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsAdCallbackTest {
    @Test
    public void downloadEventsReachThePagesCallback() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        BaseAdInfo ad = new BaseAdInfo();
        ad.packageName = "com.example.game";
        JsBridge bridge = new JsBridge(RuntimeEnvironment.getApplication(), webView, ad);
        bridge.callbackId = "onDownload";
        bridge.callbackMethod = "com.example.game";
        // The callback wraps the bridge, so the WebView scripts come from the bridge's callback
        // settings and its ad.
        JsAdCallback callback = new JsAdCallback(bridge);

        callback.onDownloadStarted(new DownloadTask());
        callback.onDownloadProgressUpdated(new DownloadTask(), 37);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last script is checked. After progress 37 it carries status 5, progress 37, the
        // package in quotes and -2 in the last field.
        assertEquals("javascript:onDownload(5,37,\"com.example.game\",-2)", shadowOf(webView).getLastEvaluatedJavascript());

        // A failure reports the last progress reached.
        callback.onDownloadFailed(new DownloadTask(), 9);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure turns the status into -2 and puts the failure code 9 in the last field.
        assertEquals("javascript:onDownload(-2,37,\"com.example.game\",9)", shadowOf(webView).getLastEvaluatedJavascript());

        // The manager's singleton is expected to hold a separate ad object, keyed by package,
        // stamped with a positive download start time.
        BaseAdInfo kept = ActivatePopupManager.SingletonHolder.instance.adInfosByPackage.get("com.example.game");
        assertEquals("com.example.game", kept.getPackageName());
        assertTrue(kept != ad && kept.downloadStartTime > 0);
    }
}
