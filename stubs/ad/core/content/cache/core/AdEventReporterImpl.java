// Stand-in for the PPS kit event reporter of one content: makes the event records.
package ad.core.content.cache.core;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.EventRecord;

public class AdEventReporterImpl implements AdEventReporter {
    public final Context context;
    public final String slotId;
    public final ContentRecord contentRecord;

    public AdEventReporterImpl(Context context, String slotId, ContentRecord contentRecord) {
        this.context = context;
        this.slotId = slotId;
        this.contentRecord = contentRecord;
    }

    /** A record of the event for this content; null when there is no content to report on. */
    public EventRecord createEventRecord(String type) {
        if (contentRecord == null || contentRecord.contentId_ == null) {
            return null;
        }
        EventRecord record = new EventRecord();
        record.type_ = type;
        return record;
    }

    public static boolean isEventInvalid(EventRecord record, String type) {
        return record == null || !type.equals(record.type_);
    }
}
