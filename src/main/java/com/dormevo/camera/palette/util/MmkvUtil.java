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

    /** Stores a Boolean, Integer, Long or Float as such and anything else as text; null removes the key. */
    public static void set(String key, Object value) {
        if (value == null) prefs().edit().remove(key).apply();
        else SharedPreUtils.put(prefs(), key, value);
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
