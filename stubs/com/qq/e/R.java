// Stand-in for the ad SDK's R class that DeleteUserDialog takes app_name from: the app's own string.
package com.qq.e;

public final class R {
    public static final class string {
        public static final int app_name = com.dormevo.camera.palette.R.string.app_name;
    }
}
