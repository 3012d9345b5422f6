package com.dormevo.camera.palette.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * Opens this app's page in the system settings, where refused permissions can be granted.
     * Does nothing without an activity.
     */
    public static void GoToSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean isGran(String[] permissions, Context context) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
