/*
 * Preloads interstitial content for one slot, but only when ReportCommand already holds slot
 * parameters for that slot id. It stamps the preload time in that slot's shared preferences and
 * copies the current OAID values onto the parameters. It then requests and preloads content
 * through a new AppHolder for the given package, and reports a 200 "ok" result.
 */
package ad.content.cache;

import android.content.Context;
import android.util.Pair;

import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;

import ad.core.content.cache.core.db.ConfigCache;

public final class InterstitialPreloadTask implements Runnable {
    public final String slotId;
    public final Context context;
    public final String packageName;

    @Override
    public void run() {
        // With no registered parameters the task does nothing, and no report is sent.
        AdSlotParam adSlotParam = ReportCommand.slotParams.get(this.slotId);
        if (adSlotParam != null) {
            BaseCommand reportCommand = new ReportCommand();
            long currentTimeMillis = System.currentTimeMillis();
            ConfigCache instance = (ConfigCache) ConfigCache.getInstance(context);
            // commit() writes under the ConfigCache lock. The same timestamp is also handed to
            // preloadContent.
            synchronized (instance.lock) {
                instance.getSharedPreferences(slotId).edit()
                        .putLong("last_preload_interstitial_time", currentTimeMillis).commit();
            }
            Pair oaidPair = OaidManager.getInstance().getOaidPair(context);
            // When no OAID pair is returned, the slot parameters keep their existing values.
            if (oaidPair != null) {
                adSlotParam.oaid = (String) oaidPair.first;
                adSlotParam.鬚鬚鷙貜籲((Boolean) oaidPair.second);
            }
            AppHolder appHolder = new AppHolder(context);
            appHolder.packageName = packageName;
            appHolder.preloadContent(slotId, appHolder.requestContent(slotId, adSlotParam, false),
                    new RequestFactory.ContentRequest(packageName), 12, currentTimeMillis, true);
            BaseCommand.report(null, reportCommand.apiName, 200, "ok");
        }
    }

    public InterstitialPreloadTask(String slotId, Context context, String packageName) {
        this.slotId = slotId;
        this.context = context;
        this.packageName = packageName;
    }
}
