// Stand-in for the PPS kit media-quality reporter: hands each load report to the service manager.
package ad.content.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class MediaQualityReportHandler {
    private final Context context;

    public MediaQualityReportHandler(Context context) {
        this.context = context;
    }

    public void reportLoad(String adId, AdRequestInfo info, int code, boolean forceSync, String filePath, String realPath) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("adId", adId);
        report.put("requestId", info.requestId);
        report.put("slotId", info.slotId);
        report.put("contentId", info.contentId);
        report.put("code", code);
        report.put("filePath", filePath);
        report.put("realPath", realPath);
        ReporterManager.getInstance(context).report("reportLoadResult", new Gson().toJson(report), null, null);
    }
}
