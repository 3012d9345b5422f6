// Stand-in for the HMS shared Network Kit: reports whether the Network Kit was initialised.
package com.huawei.hms.network;

public final class ShareNetworkKit {
    public static boolean isInit() {
        return NetworkKit.initialized;
    }
}
