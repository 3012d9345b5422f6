// Stand-in for the mimo SDK's activity monitor: remembers the last resumed activity of the app.
package ad.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    public static class Holder {
        public static final ActivityMonitor bridge = new ActivityMonitor();
    }

    private WeakReference<Activity> resumed = new WeakReference<>(null);

    private ActivityMonitor() {
        ActivityThread.currentApplication().registerActivityLifecycleCallbacks(this);
    }

    public Activity getLaunchActivity() {
        return resumed.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
