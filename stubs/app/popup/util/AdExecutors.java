// Stand-in for the mimo SDK's executors: one background thread runs the popup's tasks.
package app.popup.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final Executor bridge = Executors.newSingleThreadExecutor();
}
