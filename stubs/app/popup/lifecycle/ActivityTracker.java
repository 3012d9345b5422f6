// Stand-in for the mimo SDK's top-activity tracker: hands on to the monitor's tracker.
package app.popup.lifecycle;

import android.app.Activity;

import app.sdk.ads.common.base.monitor.AppContext;

public class ActivityTracker {
    public static class Holder {
        public static final ActivityTracker instance = new ActivityTracker();
    }

    public Activity getTopActivity() {
        return AppContext.Holder.INSTANCE.getTopActivity();
    }
}
