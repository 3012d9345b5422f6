// Stand-in for the PPS kit async executor: runs tasks on one background thread.
package ad.core.content.cache.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExec {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void submit(Runnable task) {
        EXECUTOR.submit(task);
    }
}
