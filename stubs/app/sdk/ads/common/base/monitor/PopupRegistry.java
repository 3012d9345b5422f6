// Stand-in for the mimo SDK's popup registry: keeps the open popups weakly and closes them when an activity is destroyed.
package app.sdk.ads.common.base.monitor;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public class PopupRegistry extends LifecycleCallbacks {
    public static class Holder {
        public static final PopupRegistry INSTANCE = new PopupRegistry();
    }

    public final Collection<WeakReference<DismissListener>> listeners = new CopyOnWriteArrayList<>();
    public Application application;

    public synchronized void init() {
        Application current = ActivityThread.currentApplication();
        if (current != null && current != application) {
            application = current;
            current.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (WeakReference<DismissListener> ref : listeners) {
            DismissListener listener = ref.get();
            if (listener == null) {
                listeners.remove(ref);
            } else {
                listener.dismissIf(true);
            }
        }
    }
}
