// Stand-in for the PPS kit task executor: runs the task on the calling thread.
package ad.content.cache.util;

public class TaskExecutor {
    public static void execute(Runnable task) {
        task.run();
    }
}
