/*
 * Handles the "rptAppOpenEvt" event command. It parses the JSON content into an AdEventReport and
 * builds a report handler from the caller details. It reports an "appOpen" event with the report's
 * source and asks the slot's reporter to report "appOpen".
 */
package ad.content.cache;

import android.content.Context;

import com.huawei.android.hms.ppskit.g;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;

public class AppOpenReportEvent extends EventCommand {

    public AppOpenReportEvent() {
        super("rptAppOpenEvt");
    }

    @Override
    public void execute(Context context, String caller, String callerParam, String content, g iPEventCallback) {
        AdEventReport fromJson = JsonUtils.GsonHelper.fromJson(content, AdEventReport.class);
        ReportHandler createHandler = createHandler(context, caller, callerParam, fromJson);
        Integer source = fromJson.source;
        ((AdReportHandler) createHandler).reportEvent("appOpen", source, null, true, true, null, null, null, null, null);
        ((ReporterFactory) ReporterFactory.getInstance(((AdReportHandler) createHandler).context, ((AdReportHandler) createHandler).slotId)).report("appOpen");
        // The success reply is sent only after both reports return normally, because an exception
        // in either one skips it.
        BaseCommand.sendResult(iPEventCallback, apiName, 200, "ok");
    }
}
