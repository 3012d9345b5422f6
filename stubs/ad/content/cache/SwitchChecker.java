// Stand-in for the PPS kit switch check: a content with control switches set may open its page in-app.
package ad.content.cache;

import android.text.TextUtils;

public final class SwitchChecker {
    public static boolean isEnabled(String ctrlSwitchs) {
        return !TextUtils.isEmpty(ctrlSwitchs);
    }
}
