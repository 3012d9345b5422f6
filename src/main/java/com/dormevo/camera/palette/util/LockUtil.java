package com.dormevo.camera.palette.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/** The usage-access permission. */
public final class LockUtil {
    private LockUtil() {
    }

    /** Whether the system has a usage-access settings page to send the user to. */
    public static boolean isNoOption(Context context) {
        return !context.getPackageManager().queryIntentActivities(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0).isEmpty();
    }

    /** Whether this app may read usage stats. */
    public static boolean isStatAccessPermissionSet(Context context) {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
