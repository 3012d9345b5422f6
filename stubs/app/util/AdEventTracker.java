// Stand-in for the mimo SDK's main-thread poster.
package app.util;

import android.os.Handler;
import android.os.Looper;

public class AdEventTracker {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
