/*
 * Returns the device maker as the system build reports it.
 */
package com.dormevo.camera.palette.util;

import android.os.Build;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
