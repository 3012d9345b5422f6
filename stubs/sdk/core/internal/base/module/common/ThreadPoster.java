// Stand-in for the mimo SDK's main-thread poster: posts to the main looper.
package sdk.core.internal.base.module.common;

import android.os.Handler;
import android.os.Looper;

public class ThreadPoster {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
