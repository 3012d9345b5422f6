// Stand-in for the ad SDK's R class that the base activities take the app theme from: the app's own AppTheme.
package com.huawei.hms.ads.fat;

public final class R {
    public static final class style {
        public static final int AppTheme = com.dormevo.camera.palette.R.style.AppTheme;
    }
}
