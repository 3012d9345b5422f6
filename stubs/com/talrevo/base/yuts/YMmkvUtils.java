// Stand-in for the ad SDK's MMKV wrapper: the same key/value store as the app's MmkvUtil.
package com.talrevo.base.yuts;

import com.dormevo.camera.palette.util.MmkvUtil;

public final class YMmkvUtils {
    private YMmkvUtils() {
    }

    public static int getInt(String key, int defaultValue) {
        return MmkvUtil.getInt(key, defaultValue);
    }

    public static void set(String key, String value) {
        MmkvUtil.set(key, value);
    }

    public static void set(String key, int value) {
        MmkvUtil.set(key, value);
    }
}
