package ad.tv.splash;

import android.content.Context;

import app.core.util.IntentExtrasHelper;

/**
 * The TV splash receiver registration under the name KitConfigTask uses: the receiver field and
 * unregisterReceiver are IntentExtrasHelper's own, and setAlarm is its scheduleAlarm.
 */
public class TvSplashReqRegisterEntr extends IntentExtrasHelper {
    public static void setAlarm(Context context, String action) {
        scheduleAlarm(context, action);
    }
}
