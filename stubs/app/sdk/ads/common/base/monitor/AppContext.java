// Stand-in for the mimo SDK's activity monitor: follows the application's activities and knows the one in front.
package app.sdk.ads.common.base.monitor;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;

import java.lang.ref.WeakReference;

public class AppContext extends LifecycleCallbacks {
    public static class Holder {
        public static final AppContext INSTANCE = new AppContext();
    }

    public Application application;
    public WeakReference<Activity> topActivity = new WeakReference<>(null);

    // Registers with the running application (again when it has changed).
    public synchronized void init() {
        Application current = ActivityThread.currentApplication();
        if (current != null && current != application) {
            application = current;
            topActivity = new WeakReference<>(null);
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getTopActivity() {
        init();
        return topActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
