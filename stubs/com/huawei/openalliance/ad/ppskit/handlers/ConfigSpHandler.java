// Stand-in for the PPS kit config store: keeps the kit and app config in SharedPreferences.
package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import ad.content.cache.ConfigStore;

public class ConfigSpHandler implements ConfigStore {
    private static ConfigSpHandler instance;

    /** Lock for the preferences. */
    public final Object 蠶鱅鼕 = new Object();
    /** Lock for the sleep-light allow list. */
    public final Object 鷙蠶龘籲龘矡鼕齇 = new Object();
    public final Context 鬚鬚鷙貜籲;
    /** The sleep-light allow list in memory. */
    public final AllowList 鼕爩簾 = new AllowList();
    private final SharedPreferences prefs;

    private ConfigSpHandler(Context context) {
        this.鬚鬚鷙貜籲 = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("ppskit_config_sp", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore 竈爩(Context context) {
        if (instance == null) {
            instance = new ConfigSpHandler(context);
        }
        return instance;
    }

    public SharedPreferences 癵籲簾龘龘齇齇鱅() {
        return prefs;
    }

    /** Puts a long unless it is null. */
    public void 鬚颱(SharedPreferences.Editor editor, String key, Long value) {
        if (value != null) {
            editor.putLong(key, value);
        }
    }

    /** Puts an int unless it is null. */
    public void 鷙龘(SharedPreferences.Editor editor, String key, Integer value) {
        if (value != null) {
            editor.putInt(key, value);
        }
    }

    /** The disk cache valid time. */
    public Object 蠶鱅鼕() {
        return prefs.getLong("diskcache_valid_time", 0L);
    }

    public void 爩颱(Integer maxSize) {
        putInt("sdk_cache_total_max_size", maxSize);
    }

    public void 鬚鷙爩爩鱅(Integer maxNum) {
        putInt("sdk_cache_total_max_num", maxNum);
    }

    public void 貜矡颱(Integer maxSize) {
        putInt("sdk_cache_max_size", maxSize);
    }

    /** Last kit-config refresh time. */
    public long 鱅爩鼕颱鬚鼕() {
        return prefs.getLong("kit_config_refresh_last_time", 0L);
    }

    /** Kit-config refresh interval in minutes. */
    public long 籲蠶鱅矡() {
        return prefs.getInt("kit_config_refresh_interval", 1440);
    }

    public void 鱅簾颱齇爩齇鷙竈(long time) {
        synchronized (蠶鱅鼕) {
            prefs.edit().putLong("kit_config_refresh_last_time", time).commit();
        }
    }

    /** The server store sent with the next kit request. */
    public Object 蠶爩竈糴鬚籲鬚() {
        return prefs.getString("kit_server_store", "");
    }

    /** Interval of the TV cache-ad trigger, in minutes. */
    public int 龘鷙() {
        return prefs.getInt("tv_cache_ad_interval", 60);
    }

    public String 鱅齇癵簾蠶() {
        return prefs.getString("sleep_light_allow_pkg_list", "");
    }

    public void 癵鱅籲糴糴鷙蠶(String pkgList) {
        synchronized (蠶鱅鼕) {
            prefs.edit().putString("sleep_light_allow_pkg_list", pkgList).commit();
        }
    }

    public void 颱齇蠶爩貜鬚(SharedPreferences.Editor editor, String configMap) {
        putString(editor, "kit_config_map", configMap);
    }

    public void 鼕蠶鱅爩鬚蠶鬚(SharedPreferences.Editor editor, Object adOpenShowScene) {
        putString(editor, "ad_open_show_scene", adOpenShowScene);
    }

    public void 糴龘鼕籲(SharedPreferences.Editor editor, Object adShowPlayMode) {
        putString(editor, "ad_show_play_mode", adShowPlayMode);
    }

    public void 齇籲鱅蠶籲竈鬚颱癵(SharedPreferences.Editor editor, Object adShowBrandList) {
        putString(editor, "ad_show_brand_list", adShowBrandList);
    }

    /** Drops values derived from the config; this stand-in derives none, it reads the preferences each time. */
    public void 糴籲貜鱅鱅竈蠶() {
    }

    private void putInt(String key, Integer value) {
        if (value != null) {
            synchronized (蠶鱅鼕) {
                prefs.edit().putInt(key, value).commit();
            }
        }
    }

    private static void putString(SharedPreferences.Editor editor, String key, Object value) {
        if (value != null) {
            editor.putString(key, String.valueOf(value));
        }
    }

    /** The sleep-light allow list; nothing here reads it. */
    public static class AllowList {
        public void 蠶鱅鼕(String pkgList) {
        }
    }
}
