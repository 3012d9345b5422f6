// Stand-in for the mimo SDK's event tracker: logs the event instead of reporting it.
package app.popup.util.tracker;

import android.util.Log;

public class AdEventTracker {
    public static void ratio(String posId, String type, String label, long triggerTime, String extra) {
        Log.d("AdEventTracker", posId + " " + type + "/" + label + " " + triggerTime + " " + extra);
    }
}
