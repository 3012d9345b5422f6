// Stand-in for the PPS kit event processor: keeps the events it is given (no ad server to send them to).
package ad.core.content.cache.core;

import android.util.Log;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.EventRecord;

import java.util.ArrayList;
import java.util.List;

public class EventProcessorImpl implements EventProcessor {
    public final List<EventRecord> events = new ArrayList<>();

    public synchronized void reportEvent(String type, EventRecord record, boolean sync, ContentRecord contentRecord) {
        Log.i("EventProcessor", "event " + type + " of " + (contentRecord == null ? null : contentRecord.contentId_));
        events.add(record);
    }
}
