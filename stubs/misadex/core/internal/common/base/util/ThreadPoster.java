// Stand-in for the mimo SDK's main-thread poster; the SDK's other poster names extend it.
package misadex.core.internal.common.base.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadPoster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
