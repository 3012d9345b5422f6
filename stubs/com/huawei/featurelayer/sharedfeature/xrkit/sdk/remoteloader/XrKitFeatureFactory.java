// Stand-in for Huawei XR Kit's feature loader: the kit counts as present when its package is installed.
package com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader;

import android.content.Context;
import android.content.pm.PackageManager;

public class XrKitFeatureFactory {
    public static final String PACKAGE = "com.huawei.featurelayer.sharedfeature.xrkit";

    public static boolean isXrKitExist(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
