// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package app.popup.util;

public class Logger extends app.mimo.util.Logger {
    public static void logMessage(String tag, String message) {
        debug(tag, message);
    }

    public static void logError(String tag, String message, Throwable e) {
        error(tag, message, e);
    }
}
