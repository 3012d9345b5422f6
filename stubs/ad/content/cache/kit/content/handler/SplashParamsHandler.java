// Stand-in for the PPS kit TV splash parameters: keeps them in SharedPreferences.
package ad.content.cache.kit.content.handler;

import android.content.Context;
import android.content.SharedPreferences;

public class SplashParamsHandler {
    public static final Object LOCK = new Object();
    public static SplashParamsHandler sInstance;
    private final SharedPreferences prefs;

    public SplashParamsHandler(Context context) {
        this.prefs = context.getSharedPreferences("ppskit_tv_sp", Context.MODE_PRIVATE);
    }

    public void setDisplayAdMinTimeClose(Integer value) {
        if (value != null) {
            prefs.edit().putInt("display_ad_min_time_close", value).commit();
        }
    }

    public void setDisplayAdMinTimeSleep(Integer value) {
        if (value != null) {
            prefs.edit().putInt("display_ad_min_time_sleep", value).commit();
        }
    }
}
