// Stand-in for the mimo SDK's click reporter: logs the click instead of reporting it.
package app.click;

import android.util.Log;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class AdClickListener {
    public static void report(long id, BaseAdInfo adInfo) {
        Log.d("AdClickListener", "click " + id + " " + adInfo.getUpId());
    }
}
