// Stand-in for the PPS kit context check: a context is usable to start the landing page.
package app.ads.sdk.kit.ads.utils;

import android.content.Context;

public final class ContextChecker {
    public static boolean check(Context context) {
        return context != null;
    }
}
