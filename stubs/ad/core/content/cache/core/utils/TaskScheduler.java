// Stand-in for the PPS kit delayed tasks: posted on the main looper.
package ad.core.content.cache.core.utils;

import android.os.Handler;
import android.os.Looper;

public class TaskScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void schedule(Runnable task, long delayMs) {
        HANDLER.postDelayed(task, delayMs);
    }
}
