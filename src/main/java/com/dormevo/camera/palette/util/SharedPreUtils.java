package com.dormevo.camera.palette.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormevo.camera.palette.global.MApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The app's saved settings and lists (such as "templates", the saved results), in SharedPreferences. */
public final class SharedPreUtils {
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();
    private final Gson gson = new Gson();

    private SharedPreUtils() {
    }

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MApplication.instance().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /** A fresh, modifiable copy of the stored list; empty when none is stored. */
    public List<String> getDataList(String key) {
        String json = prefs().getString(key, null);
        List<String> list = json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setDataList(String key, List<String> list) {
        prefs().edit().putString(key, gson.toJson(list)).apply();
    }

    /** The stored value, of the default's type, or the default when none is stored. */
    public Object getParam(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return prefs.getFloat(key, (Float) defaultValue);
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void setParam(String key, Object value) {
        put(prefs(), key, value);
    }

    /** Stores an Integer, Boolean, Long or Float as such and anything else as text (MmkvUtil's store too). */
    static void put(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    public void clearAllData() {
        prefs().edit().clear().apply();
    }
}
