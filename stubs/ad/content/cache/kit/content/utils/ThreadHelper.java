// Stand-in for the PPS kit thread helper: runs tasks on one background thread.
package ad.content.cache.kit.content.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    public static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    public static void schedule(Runnable task, int delayMs, boolean unused) {
        EXECUTOR.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
