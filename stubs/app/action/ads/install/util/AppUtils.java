// Stand-in for the HMS ads SDK check whether an ad may open ("enter") an app from this context.
package app.action.ads.install.util;

import android.content.Context;

public final class AppUtils {
    public static boolean canEnterApp(Context context) {
        return context != null;
    }
}
