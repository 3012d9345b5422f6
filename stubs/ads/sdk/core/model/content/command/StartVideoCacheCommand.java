// Stand-in for the PPS kit installed-package check used by the app-enter action.
package ads.sdk.core.model.content.command;

import android.content.Context;

import app.action.ads.install.util.AppPackageHelper;

public final class StartVideoCacheCommand {
    public static boolean checkPackage(Context context, String packageName) {
        return AppPackageHelper.isPackageAvailable(context, packageName);
    }
}
