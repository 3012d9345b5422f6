package concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Results arrive only through set; running this task throws.
 */
public class SafeFuture<V> extends FutureTask<V> {
    public SafeFuture() {
        super(new Callable<V>() {
            @Override
            public V call() {
                throw new IllegalStateException("this should never be called");
            }
        });
    }

    /**
     * Failure, cancellation or interrupt returns null, same as a null result. An interrupt stays
     * set on the thread.
     */
    @Override
    public V get() {
        try {
            return super.get();
        } catch (Exception ignored) {
            if (ignored instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }

    @Override
    public void set(V v) {
        super.set(v);
    }
}
