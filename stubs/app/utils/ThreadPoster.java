// Stand-in for the mimo SDK's main-thread poster.
package app.utils;

public class ThreadPoster {
    public static void post(Runnable task) {
        AppContext.handler.post(task);
    }
}
