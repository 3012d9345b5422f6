// Stand-in for the HMS ads SDK package helper: whether an app is installed.
package app.action.ads.install.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class AppPackageHelper {
    public static boolean isPackageAvailable(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
