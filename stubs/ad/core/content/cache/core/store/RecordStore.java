// Stand-in for the PPS kit record store: keeps the content records saved to it, by content id.
package ad.core.content.cache.core.store;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.content.cache.RecordHandler;

public class RecordStore implements RecordHandler {
    public final Map<String, ContentRecord> records = new ConcurrentHashMap<>();

    public RecordStore(Context context) {
    }

    public void save(ContentRecord record) {
        if (record != null && record.contentId_ != null) {
            records.put(record.contentId_, record);
        }
    }

    public void delete(String contentId) {
        records.remove(contentId);
    }
}
