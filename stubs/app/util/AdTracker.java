// Stand-in for the mimo SDK's event tracker: logs each event instead of reporting it.
package app.util;

import android.util.Log;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class AdTracker {
    public static class AdEventTracker {
        public static void track(String upId, BaseAdInfo adInfo, String type, String label, long startTime, String extra) {
            Log.i("AdTracker", type + "/" + label + " upId=" + upId + " start=" + startTime + " " + extra);
        }
    }
}
