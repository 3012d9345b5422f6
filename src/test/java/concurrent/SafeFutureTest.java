/*
 * Checks SafeFuture's get: it returns the value handed to set, and it returns null once the future
 * has only been run or only been cancelled, with no value ever set.
 */
package concurrent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SafeFutureTest {
    @Test
    public void getReturnsWhatWasSet() {
        SafeFuture<String> future = new SafeFuture<>();
        future.set("done");
        assertEquals("done", future.get());
    }

    @Test
    public void runningOrCancellingGivesNull() {
        SafeFuture<String> run = new SafeFuture<>();
        run.run();
        assertNull(run.get());
        SafeFuture<String> cancelled = new SafeFuture<>();
        cancelled.cancel(true);
        assertNull(cancelled.get());
    }
}
