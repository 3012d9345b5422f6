// Stand-in for the EMUI system API PackageManagerEx: this device has no EMUI system features.
package com.huawei.android.app;

public final class PackageManagerEx {
    public static boolean hasHwSystemFeature(String feature) {
        return false;
    }
}
