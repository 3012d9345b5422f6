// Stand-in for the PPS kit package helper.
package ad.content.cache.kit.content.utils;

import android.content.Context;

public class ApkUtil {
    public static boolean isInstalled(Context context, String pkg) {
        return app.action.ads.install.util.AppPackageHelper.isPackageAvailable(context, pkg);
    }
}
