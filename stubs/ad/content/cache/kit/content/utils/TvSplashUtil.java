// Stand-in for the PPS kit TV check: a device with the leanback feature.
package ad.content.cache.kit.content.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class TvSplashUtil {
    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }
}
