// Stand-in for the PPS kit splash-cache switch: on unless the TV cache-ad interval is 0.
package ad.content.cache.kit.content.utils;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;

public class SplashCacheConfig {
    private final Context context;

    private SplashCacheConfig(Context context) {
        this.context = context;
    }

    public static SplashCacheConfig getInstance(Context context) {
        return new SplashCacheConfig(context);
    }

    public boolean isCacheEnabled() {
        return ((ConfigSpHandler) ConfigSpHandler.竈爩(context)).龘鷙() > 0;
    }
}
