/*
 * Runnable that reports the installed-app list for one package, then stores the current time as
 * that package's last report time. The write takes the store's lock.
 */
package ad.content.cache;

import ad.core.content.cache.core.store.PreferenceStore;
import app.core.util.PpsKitUtils;

public class InsAppReportTask implements Runnable {
    public final ConfigRequestResult result;
    public final AppHolder holder;
    public final String packageName;

    public InsAppReportTask(AppHolder holder, String packageName, ConfigRequestResult configRequest) {
        this.holder = holder;
        this.packageName = packageName;
        this.result = configRequest;
    }

    @Override
    public void run() {
        PpsKitUtils.handleAppList(packageName, holder.context, "insAppsList");
        long currentTime = System.currentTimeMillis();
        // The config result must really be a PreferenceStore or this cast throws. The write uses
        // commit, which blocks until the value is stored.
        PreferenceStore store = (PreferenceStore) result;
        // 记录最近一次上报已安装应用列表的时间
        synchronized (store.lock) {
            store.getPreferences(packageName).edit()
                    .putLong("last_report_insapp_time", currentTime).commit();
        }
    }
}
