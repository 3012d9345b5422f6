/*
 * Reads the installed app's version name from the package manager, through the application object
 * that MApplication.instance() returns.
 */
package com.dormevo.camera.palette.util;

import android.app.Application;
import android.content.pm.PackageManager;

import com.dormevo.camera.palette.global.MApplication;

public final class AppUtils {
    private AppUtils() {
    }

    /** The manifest's versionName, "" if it can't be read. */
    public static String getAppVersionName() {
        Application app = MApplication.instance();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // A manifest without a versionName gives null here, so null becomes "" just like a
            // failed lookup.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
