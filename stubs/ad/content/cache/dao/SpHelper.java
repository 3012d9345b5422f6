// Stand-in for the PPS kit per-caller splash preferences (daily impression date and count).
package ad.content.cache.dao;

import android.content.Context;
import android.content.SharedPreferences;

import ad.content.cache.ConfigRequestResult;

public class SpHelper implements ConfigRequestResult {
    private static SpHelper instance;
    public final Object lock = new Object();
    private final Context context;

    private SpHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigRequestResult getConfigFactory(Context context) {
        if (instance == null) {
            instance = new SpHelper(context);
        }
        return instance;
    }

    public SharedPreferences getSp(String caller) {
        return context.getSharedPreferences("hiad_sp_" + caller, Context.MODE_PRIVATE);
    }

    public String getDate(String caller) {
        synchronized (lock) {
            return getSp(caller).getString("splash_app_day_date", "");
        }
    }

    public int getCount(String caller) {
        synchronized (lock) {
            return getSp(caller).getInt("splash_app_day_count", 0);
        }
    }
}
