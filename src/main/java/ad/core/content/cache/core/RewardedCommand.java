/*
 * Handles the adOnRewarded command. It parses the event JSON into a report and builds a reporter
 * from it. The reporter creates an adRewarded record, which gets the report's custom data and user
 * id. That record is passed to the event processor chosen for its type, and a notify task carrying
 * the activity name is then queued. The callback always receives 200 and ok, even when the record
 * is rejected.
 */
package ad.core.content.cache.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.g;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.EventRecord;

import ad.core.content.cache.core.util.AsyncExec;
import ad.core.content.cache.core.util.JsonUtil;

public class RewardedCommand extends ApiCommand {
    public RewardedCommand() {
        // Name under which this command is matched and echoed in the callback result.
        super("adOnRewarded");
    }

    @Override
    public void execute(Context context, String slotId, String licenseKey, String event, g callback) {
        AdEventReport report = JsonUtil.fromJson(event, AdEventReport.class);
        String customData = report.customData;
        String userId = report.userId;
        AdEventReporter stack = createEventReporter(context, slotId, licenseKey, report);
        String pkg = report.activityName;
        AdEventReporterImpl reporter = (AdEventReporterImpl) stack;
        EventRecord record = reporter.createEventRecord("adRewarded");
        // A rejected record skips both the report and the notify task, but the success callback
        // below still runs.
        if (!AdEventReporterImpl.isEventInvalid(record, "adRewarded")) {
            record.customData = customData;
            record.userId = userId;
            EventProcessor processor = EventProcessorFactory.getProcessor(reporter.context, reporter.slotId, record.type_);
            String type = record.type_;
            ContentRecord contentRecord = reporter.contentRecord;
            ((EventProcessorImpl) processor).reportEvent(type, record, false, contentRecord);
            // Runs the notification off the calling thread, after the report has been handed to
            // the processor.
            AsyncExec.submit(new RewardedNotifyTask(reporter, pkg));
        }
        CallbackHelper.onCallResult(callback, commandName, 200, "ok");
    }
}
