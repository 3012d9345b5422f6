// Stand-in for the PPS kit ad cache: the content record of each ad id.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdCacheManager {
    private static final Map<String, ContentRecord> RECORDS = new ConcurrentHashMap<>();

    public static ContentRecord getContentRecord(String adId) {
        return RECORDS.get(adId);
    }

    public static void putRecord(String adId, ContentRecord record) {
        if (record == null) {
            RECORDS.remove(adId);
        } else {
            RECORDS.put(adId, record);
        }
    }
}
