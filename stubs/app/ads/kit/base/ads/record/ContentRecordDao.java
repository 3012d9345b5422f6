// Stand-in for the PPS kit content-record store: the records kept by caller prefix and package.
package app.ads.kit.base.ads.record;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentRecordDao {
    public static final Map<String, ContentRecord> RECORDS = new ConcurrentHashMap<>();

    public ContentRecordDao(Context context) {
    }

    public ContentRecord getRecord(String prefix, String appPkgName) {
        return RECORDS.get(prefix + "/" + appPkgName);
    }
}
