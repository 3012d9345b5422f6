// Stand-in for the mimo SDK's activity monitor: the app's activity in front, as app.sdk.ads.common.base.monitor.AppContext follows it.
package ad.lifecycle;

import android.app.Activity;

import app.sdk.ads.common.base.monitor.AppContext;

public class ActivityMonitor {
    public static class Holder {
        public static final ActivityMonitor bridge = new ActivityMonitor();
    }

    private ActivityMonitor() {
    }

    public Activity getLaunchActivity() {
        return AppContext.Holder.INSTANCE.getTopActivity();
    }
}
