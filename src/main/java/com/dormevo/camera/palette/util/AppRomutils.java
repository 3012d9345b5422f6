package com.dormevo.camera.palette.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

/** Permission states and permission pages that differ per phone maker (Xiaomi, vivo) and the generic ones. */
public final class AppRomutils {
    /** MIUI's own app-op codes: show on the lock screen, start activities from the background. */
    private static final int MIUI_OP_SHOW_WHEN_LOCKED = 10020;
    private static final int MIUI_OP_BACKGROUND_START = 10021;

    private AppRomutils() {
    }

    public static boolean checkFloatPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system page where the user allows this app to draw over others. */
    public static void requestFloatPermission(Activity activity) {
        open(activity, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }

    public static boolean canShowLockView(Context context) {
        return miuiOpAllowed(context, MIUI_OP_SHOW_WHEN_LOCKED);
    }

    public static boolean canBackgroundStart(Context context) {
        return miuiOpAllowed(context, MIUI_OP_BACKGROUND_START);
    }

    /** vivo float window state: 0 on, 1 off, -1 unknown (not a vivo phone). */
    public static int getFloatPermissionStatus(Context context) {
        return vivoState(context, "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp", "pkgname", "currentlmode");
    }

    /** vivo background start state: 0 on, 1 off, -1 unknown. */
    public static int getvivoBgStartActivityPermissionStatus(Context context) {
        return vivoState(context, "content://com.vivo.permissionmanager.provider.permission/start_bg_activity", "pkgname", "currentstate");
    }

    /** vivo lock-screen state: 0 on, 1 off, -1 unknown. */
    public static int getVivoLockStatus(Context context) {
        return vivoState(context, "content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action", "pkgname", "currentstate");
    }

    /** Whether this app's live wallpaper is the one set. */
    public static boolean isBzEnabled(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName());
    }

    /** Xiaomi's permission editor for this app, or the app's system details page. */
    public static void goMiMainager(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", activity.getPackageName());
        open(activity, intent);
    }

    /** vivo's permission manager page for this app, or the app's system details page. */
    public static void goVivoMainager(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        intent.putExtra("packagename", activity.getPackageName());
        open(activity, intent);
    }

    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        }
    }

    private static boolean miuiOpAllowed(Context context, int op) {
        try {
            AppOpsManager ops = context.getSystemService(AppOpsManager.class);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, op, Process.myUid(), context.getPackageName());
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    private static int vivoState(Context context, String uri, String packageColumn, String stateColumn) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, packageColumn + "=?",
                new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(stateColumn));
            }
        } catch (RuntimeException e) {
            // not a vivo phone, or the provider refused
        }
        return -1;
    }
}
