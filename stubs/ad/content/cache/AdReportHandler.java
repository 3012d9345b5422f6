// Stand-in for the PPS kit event report handler: hands each event of a slot to that slot's reporter.
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;

public class AdReportHandler implements ReportHandler {
    public final Context context;
    public final String slotId;

    public AdReportHandler(Context context, String caller, AdEventReport report) {
        this.context = context;
        this.slotId = report == null ? null : report.slotId;
    }

    public void reportEvent(String type, Integer source, Object extra, boolean phyShow, boolean mute,
                            Object a, Object b, Object c, Object d, Object e) {
        reporter().report(type);
    }

    public void recordStats(Integer opTimes, Long showDuration) {
        ReporterFactory reporter = reporter();
        reporter.opTimes = opTimes;
        reporter.showDuration = showDuration;
    }

    private ReporterFactory reporter() {
        return (ReporterFactory) ReporterFactory.getInstance(context, slotId);
    }
}
