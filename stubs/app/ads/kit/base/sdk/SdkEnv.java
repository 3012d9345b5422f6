// Stand-in for the HMS ads SDK environment flags.
package app.ads.kit.base.sdk;

import android.content.Context;

public final class SdkEnv {
    public static boolean aidlOnly;
    public static boolean legacyMode;

    public static boolean useAidlOnly(Context context) {
        return aidlOnly;
    }

    public static boolean isLegacyMode() {
        return legacyMode;
    }
}
