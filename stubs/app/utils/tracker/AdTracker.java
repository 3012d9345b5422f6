// Stand-in for the mimo SDK's event tracker: logs the event instead of reporting it.
package app.utils.tracker;

import android.util.Log;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class AdTracker {
    public static void track(String upId, BaseAdInfo adInfo, String type, String label, long startTime, String extra) {
        Log.d("AdTracker", upId + " " + type + "/" + label + " " + startTime + " " + extra);
    }
}
