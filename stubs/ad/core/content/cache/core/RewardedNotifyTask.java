// Stand-in for the PPS kit reward notice: tells the rewarded package by a broadcast.
package ad.core.content.cache.core;

import android.content.Intent;

public class RewardedNotifyTask implements Runnable {
    public static final String ACTION = "ad.core.content.cache.core.REWARDED";
    private final AdEventReporterImpl reporter;
    private final String pkg;

    public RewardedNotifyTask(AdEventReporterImpl reporter, String pkg) {
        this.reporter = reporter;
        this.pkg = pkg;
    }

    @Override
    public void run() {
        Intent intent = new Intent(ACTION).putExtra("content_id", reporter.contentRecord.contentId_);
        if (pkg != null) {
            intent.setPackage(pkg);
        }
        reporter.context.sendBroadcast(intent);
    }
}
