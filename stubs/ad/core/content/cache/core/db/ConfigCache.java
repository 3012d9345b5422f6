// Stand-in for the PPS kit per-slot config cache: SharedPreferences per slot, the slot config as a map.
package ad.core.content.cache.core.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
    private static ConfigCache instance;
    public final Object lock = new Object();
    private final Context context;

    private ConfigCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized Object getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigCache(context);
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences(String name) {
        return context.getSharedPreferences("hiad_slot_" + name, Context.MODE_PRIVATE);
    }

    /** The stored config values of a tag (slot). */
    public Map<String, String> getConfig(String tag, boolean unused) {
        Map<String, String> config = new HashMap<>();
        for (Map.Entry<String, ?> entry : getSharedPreferences(tag).getAll().entrySet()) {
            config.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return config;
    }

    /** Cache time of a tag in ms, 0 when none is set. */
    public long getCacheTime(String tag) {
        synchronized (lock) {
            return getSharedPreferences(tag).getLong("cache_time", 0L);
        }
    }
}
