package com.dormevo.camera.palette.util;

import android.widget.Toast;

import com.dormevo.camera.palette.global.MApplication;

/**
 * Toasts through the application context, so callers need no context of their own.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(String message) {
        Toast.makeText(MApplication.instance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(MApplication.instance(), message, Toast.LENGTH_LONG).show();
    }
}
