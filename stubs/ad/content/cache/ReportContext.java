// Stand-in for the PPS kit third-party report context: its store, formatter and API, and the outcomes it was told.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.server.ThirdReportRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportContext {
    /** URLs whose sending was reported as a success or as a failure. */
    public static final List<String> sentUrls = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> failedUrls = Collections.synchronizedList(new ArrayList<>());

    public ReportHelper.DatabaseHelper databaseHelper;
    public String reportTag;
    public MonitorUrlFormatter urlFormatter = new MonitorUrlFormatter();
    public Object thirdReportApi;

    public static void reportSuccess(String tag, String eventType, String url, String requestId,
                                     ContentRecord record, long costTime) {
        sentUrls.add(url);
    }

    public static void reportFailure(String tag, String eventType, String url, String requestId, long costTime,
                                     ContentRecord record, ThirdReportRsp rsp) {
        failedUrls.add(url);
    }
}
