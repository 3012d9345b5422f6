// Stand-in for the PPS kit device helpers.
package ad.content.cache.kit.content.utils;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {
    public static String getSimCountryIso(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimCountryIso();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
