/*
 * Checks two JavaScript bridge calls. A direct install builds a market details URI for the
 * package, caches it by package and registers a receiver. A download-result broadcast for that
 * package then makes the bridge call the page's function with status 4 and progress 100, and
 * clears both the cache entry and the receiver. A launch callback for a package that is not
 * installed is answered with code 2.
 */
package app.ad.sdk.internal.core.js.bridge;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adsdk.internal.core.common.base.apk.MiMarketHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void marketInstallIsStartedAndItsResultCalledBack() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(RuntimeEnvironment.getApplication(), webView, new BaseAdInfo());
        // The last argument names the page function that receives the install result. Empty
        // strings fill two of the other arguments.
        bridge.startInstallAppDirectly("com.example.game", "ref", "client", "signature", "nonce", "", "", "onDownload");
        String uri = MiMarketHelper.downloadCache.get("com.example.game");
        // The URI is the assertion message, so a failure shows the full value. Only its prefix and
        // the overlayPosition parameter are checked.
        assertTrue(uri, uri.startsWith("market://details/detailfloat?id=com.example.game&"));
        assertTrue(uri, uri.contains("&overlayPosition=1"));
        assertNotNull(bridge.downloadCache.receiver);

        // The result broadcast names the cached package, so it reaches the receiver registered
        // above.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.market.DOWNLOAD_INSTALL_RESULT")
                .putExtra("packageName", "com.example.game"));
        // Idling the main looper delivers the broadcast and runs any script evaluation queued
        // there before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onDownload(4,100,\"com.example.game\",0)", shadowOf(webView).getLastEvaluatedJavascript());
        // After the result, both the package's cache entry and the bridge's receiver are cleared.
        assertNull(MiMarketHelper.downloadCache.get("com.example.game"));
        assertNull(bridge.downloadCache.receiver);
    }

    @Test
    public void launchCallbackSaysWhenTheAppIsMissing() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(RuntimeEnvironment.getApplication(), webView, new BaseAdInfo());
        // com.example.absent is never installed in the shadow package manager, so the page
        // function gets code 2 with that package.
        bridge.setCallbackForNotifyAppLaunch("", "com.example.absent", "onLaunch");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onLaunch(\"com.example.absent\",2)", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
