// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package app.util;

import java.util.Arrays;

public class Logger extends app.mimo.util.Logger {
    public static void debugAll(String tag, Object... parts) {
        debug(tag, Arrays.toString(parts));
    }
}
