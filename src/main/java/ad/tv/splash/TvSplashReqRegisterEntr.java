package ad.tv.splash;

import android.content.Context;

import app.core.util.PpsKitUtils;

/**
 * The TV splash receiver registration under the name KitConfigTask uses: the receiver field and
 * unregisterReceiver are PpsKitUtils's own, and setAlarm is its scheduleAlarm.
 */
public class TvSplashReqRegisterEntr extends PpsKitUtils {
    public static void setAlarm(Context context, String action) {
        scheduleAlarm(context, action);
    }
}
