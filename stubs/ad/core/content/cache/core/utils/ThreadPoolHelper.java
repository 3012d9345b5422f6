// Stand-in for the PPS kit thread pool: runs the task on the calling thread.
package ad.core.content.cache.core.utils;

public class ThreadPoolHelper {
    public static void submit(Runnable task, int priority, boolean unused) {
        task.run();
    }
}
