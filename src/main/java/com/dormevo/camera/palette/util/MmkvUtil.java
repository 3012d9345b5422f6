package com.dormevo.camera.palette.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormevo.camera.palette.global.MApplication;

/** App-wide key/value store (MMKV's role), kept in SharedPreferences. */
public final class MmkvUtil {
    private MmkvUtil() {
    }

    private static SharedPreferences prefs() {
        return MApplication.instance().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    /** Stores a Boolean, Integer, Long, Float or String under key; null removes the key. */
    public static void set(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }
}
