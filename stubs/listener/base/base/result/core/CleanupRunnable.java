// Stand-in for the cleaner SDK's end of a clean: the SDK's follow-up is not rebuilt, so the result popup just closes.
package listener.base.base.result.core;

import android.app.Activity;

public class CleanupRunnable implements Runnable {
    private final Activity activity;

    public CleanupRunnable(Activity activity, int btType, int btIndex) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) activity.finish();
    }
}
