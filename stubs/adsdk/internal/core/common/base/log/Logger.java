// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package adsdk.internal.core.common.base.log;

public class Logger extends app.mimo.util.Logger {
    public static void dWithValue(String tag, String msg, int value) {
        d(tag, msg, value);
    }
}
