// Stand-in for the PPS kit config: the event-monitor limit per ad type, from the config preferences.
package ad.core.content.cache.core.data;

import android.content.Context;

public class ConfigStore {
    private final Context context;

    private ConfigStore(Context context) {
        this.context = context;
    }

    public static Object getInstance(Context context) {
        return new ConfigStore(context);
    }

    public String getEventMonitorLimit(String adType) {
        return context.getSharedPreferences("ppskit_config_sp", Context.MODE_PRIVATE)
                .getString("event_monitor_limit_" + adType, null);
    }
}
