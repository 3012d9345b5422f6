// Stand-in for the PPS kit content-record store: keeps records by caller prefix and package.
package app.ads.kit.base.ads.record;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContentRecordDao {
    public static final Map<String, ContentRecord> RECORDS = new ConcurrentHashMap<>();

    public ContentRecordDao(Context context) {
    }

    public void putRecord(String prefix, String appPkgName, ContentRecord record) {
        RECORDS.put(prefix + "/" + appPkgName, record);
    }

    public ContentRecord getRecord(String prefix, String appPkgName) {
        return RECORDS.get(prefix + "/" + appPkgName);
    }
}
