/*
 * Handles the "reportWebClose" event command. It parses the JSON content into an AdEventReport and
 * builds a report handler for the caller. It records the report's operation times and show
 * duration as stats, then answers the callback with code 200 and "ok".
 */
package ad.content.cache;

import android.content.Context;

import com.huawei.android.hms.ppskit.g;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;

public class WebCloseReportEvent extends EventCommand {

    public WebCloseReportEvent() {
        super("reportWebClose");
    }

    @Override
    public void execute(Context context, String caller, String callerParam, String content, g iPEventCallback) {
        AdEventReport fromJson = JsonUtils.GsonHelper.fromJson(content, AdEventReport.class);
        ReportHandler createHandler = createHandler(context, caller, callerParam, fromJson);
        ((AdReportHandler) createHandler).recordStats(fromJson.opTimes, fromJson.showDuration);
        BaseCommand.sendResult(iPEventCallback, apiName, 200, "ok");
    }
}
