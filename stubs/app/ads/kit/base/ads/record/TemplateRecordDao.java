// Stand-in for the PPS kit template-record store: keeps records by caller prefix, package, template and slot.
package app.ads.kit.base.ads.record;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TemplateRecordDao {
    private static final TemplateRecordDao INSTANCE = new TemplateRecordDao();
    public final Map<String, ContentRecord> records = new ConcurrentHashMap<>();

    public static TemplateRecordDao getInstance(Context context) {
        return INSTANCE;
    }

    public ContentRecord queryRecord(String prefix, String appPkgName, String templateId, String slotId) {
        return records.get(prefix + "/" + appPkgName + "/" + templateId + "/" + slotId);
    }
}
