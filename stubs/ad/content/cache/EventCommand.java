// Stand-in for the PPS kit event-command base: builds the report handler for an incoming event.
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;

public abstract class EventCommand extends BaseCommand {
    public EventCommand(String name) {
        super(name);
    }

    public ReportHandler createHandler(Context context, String caller, String callerSdkVersion, AdEventReport report) {
        return new AdReportHandler(context, caller, report);
    }
}
