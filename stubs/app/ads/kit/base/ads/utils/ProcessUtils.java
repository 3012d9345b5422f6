// Stand-in for the PPS kit process check: the kit runs inside HMS Core, not inside this app.
package app.ads.kit.base.ads.utils;

import android.content.Context;

public final class ProcessUtils {
    public static boolean isKitProcess(Context context) {
        return "com.huawei.hwid".equals(context.getPackageName());
    }
}
