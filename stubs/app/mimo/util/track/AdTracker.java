// Stand-in for the mimo SDK's request tracker: logs each event instead of reporting it.
package app.mimo.util.track;

import android.util.Log;

public class AdTracker {
    public static void track(String tagId, String type, String label, long startTime, String extra) {
        Log.i("AdTracker", type + "/" + label + " tagId=" + tagId + " start=" + startTime + " " + extra);
    }
}
