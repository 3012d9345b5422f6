// Stand-in for the mimo SDK's landing-page statistics: logs each opened page.
package app.stats;

import android.util.Log;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class WebStats {
    public static void onWebOpen(long id, BaseAdInfo adInfo) {
        Log.i("WebStats", "web page opened for ad " + id);
    }
}
