// Stand-in for Huawei XR Kit's feature loader: the kit counts as present when its package is installed.
package com.huawei.featurelayer.sharedfeature.xrkit.sdk.remoteloader;

import android.content.Context;

public class XrKitFeatureFactory {
    public static final String PACKAGE = "com.huawei.featurelayer.sharedfeature.xrkit";

    public static boolean isXrKitExist(Context context) {
        return app.action.ads.install.util.AppPackageHelper.isPackageAvailable(context, PACKAGE);
    }
}
