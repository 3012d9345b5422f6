// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package renbezo.core.internal.common.utils;

public class Logger extends app.mimo.util.Logger {
    public static void failure(String tag, Object... parts) {
        error(tag, join(parts));
    }
}
