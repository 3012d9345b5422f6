// Stand-in for the PPS kit content cache entry: one cached record and its listeners.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentCache {
    public String id;
    public ContentRecord record;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void clearRecord(ContentCache cache) {
        cache.record = null;
        cache.id = null;
    }
}
