// Stand-in for the mimo SDK's package checks: asks the package manager.
package app.ad.sdk.internal.core.util.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class ScreenUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        return getVersionCode(context, packageName) >= 0;
    }

    // -1 when the package is not installed.
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return -1;
        }
    }
}
