// Stand-in for the PPS kit AR engine lookup: name and version of the installed AR engine package.
package ad.content.cache.ads.content.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ArEngineInfo {
    public static final String AR_ENGINE = "com.huawei.arengine.service";

    public static String getSdkName(Context context) {
        return info(context) == null ? null : AR_ENGINE;
    }

    public static String getSdkVersion(Context context) {
        PackageInfo info = info(context);
        return info == null ? null : info.versionName;
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(AR_ENGINE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
