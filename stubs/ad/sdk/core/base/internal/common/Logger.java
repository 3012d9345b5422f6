// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package ad.sdk.core.base.internal.common;

public class Logger extends app.mimo.util.Logger {
    public static void logInfo(String tag, String msg, Object... args) {
        info(tag, msg, join(args));
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
