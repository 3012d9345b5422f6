// Stand-in for the mimo SDK's executors: a small thread pool for background work.
package app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);
}
