// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package ad.utils;

public class Logger extends app.mimo.util.Logger {
    public static void exception(String tag, String msg, Exception e) {
        error(tag, msg, e);
    }
}
