// Stand-in for the PPS kit API-command base: a named command and the event reporter for its event.
package ad.core.content.cache.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.g;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public abstract class ApiCommand {
    public final String commandName;

    public ApiCommand(String commandName) {
        this.commandName = commandName;
    }

    public abstract void execute(Context context, String slotId, String licenseKey, String event, g callback);

    /** A reporter for the content the event names. */
    public AdEventReporter createEventReporter(Context context, String slotId, String licenseKey, AdEventReport report) {
        ContentRecord record = new ContentRecord();
        record.contentId_ = report.contentId;
        record.slotId_ = report.slotId != null ? report.slotId : slotId;
        record.showId = report.showId;
        record.requestId = report.requestId;
        record.appPkgName = report.appPkgName;
        record.adType_ = report.adType;
        return new AdEventReporterImpl(context, record.slotId_, record);
    }
}
