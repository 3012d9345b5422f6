// Stand-in for the mimo SDK's event tracker: logs each event instead of reporting it.
package ad.sdk.core.base.internal.common.track;

import android.util.Log;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class AdEventTracker {
    public static void trackEvent(String upId, BaseAdInfo adInfo, String type, String label, long time, String extra) {
        Log.i("AdEventTracker", type + "/" + label + " upId=" + upId + " time=" + time + " " + extra);
    }
}
