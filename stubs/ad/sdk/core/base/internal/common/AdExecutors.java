// Stand-in for the mimo SDK's worker threads: a cached thread pool.
package ad.sdk.core.base.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
