// Stand-in for the PPS kit device helpers: the screen state from the power manager (1 = on).
package ad.content.cache.utils;

import android.content.Context;
import android.os.PowerManager;

public class DeviceUtils {
    public static int getScreenOnState(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive() ? 1 : 0;
    }
}
