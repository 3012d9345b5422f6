// Stand-in for the PPS kit splash-cache rule: a caller has a pending impression while its flag is stored.
package ad.content.cache;

import android.content.Context;

import ad.content.cache.dao.SpHelper;

public class SplashCacheHelper implements ImpressionRule {
    private final Context context;

    public SplashCacheHelper(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasPendingImpression(String caller) {
        SpHelper sp = (SpHelper) SpHelper.getConfigFactory(context);
        synchronized (sp.lock) {
            return sp.getSp(caller).getBoolean("splash_pending_impression", false);
        }
    }
}
