/*
 * Wraps one named SharedPreferences file of the application, holding only boolean values.
 */
package com.dormevo.camera.palette.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormevo.camera.palette.global.MApplication;

/** Named SharedPreferences files; getInstance() opens the default one. */
public final class SPUtils {
    private final SharedPreferences prefs;

    private SPUtils(String name) {
        prefs = MApplication.instance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file named "spUtils".
     */
    public static SPUtils getInstance() {
        return getInstance("spUtils");
    }

    /**
     * Each call builds a new wrapper, but Android hands back the same SharedPreferences for the
     * same name, so all wrappers of one name share their data.
     */
    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so getBoolean sees
        // the new value right away.
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
