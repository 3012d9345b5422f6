/*
 * Tracks how far an ad's video has played and reports each VAST progress event once per reporter
 * instance. The caller sets contentRecord, then feeds progress and duration to reportProgress.
 * Each call picks one event and checks reportedEvents, which persists across calls. Only after a
 * report is the event marked as done in that map.
 */
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.HashMap;
import java.util.Map;

public class PlayProgressReporter {
    public ProgressListener listener;
    public ContentRecord contentRecord;
    /**
     * Keys are event names; a key is present only after that event has been reported.
     */
    public Map<String, Boolean> reportedEvents = new HashMap();

    public void setStartShowTime(long startShowTime) {
        ContentRecord contentRecord = this.contentRecord;
        if (contentRecord != null) {
            contentRecord.startShowTime = startShowTime;
        }
    }

    /**
     * A missing key counts as not reported, so the map lookup is never unboxed for an absent
     * event.
     */
    public final boolean hasReported(String str) {
        return this.reportedEvents.containsKey(str) && this.reportedEvents.get(str).booleanValue();
    }

    // Reports each playback milestone (start, quartiles, complete) at most once.
    public void reportProgress(Context context, long progress, long duration) {
        String event;
        ContentRecord contentRecord = this.contentRecord;
        // Nothing is reported without a record, or when the record's check returns false.
        if (contentRecord != null && contentRecord.鷙蠶龘籲龘矡鼕齇()) {
            // Bands are tested from the top, so each call reports only the highest milestone
            // reached and a skipped band is never reported. With duration = 1000: start 1–250,
            // firstQuartile 251–500, midpoint 501–750, thirdQuartile 751–999, complete from 1000.
            if (progress >= duration) {
                event = "complete";
                if (hasReported("complete")) {
                    return;
                }
            } else if (progress > (duration / 4) * 3) {
                event = "thirdQuartile";
                if (hasReported("thirdQuartile")) {
                    return;
                }
            } else if (progress > duration / 2) {
                event = "midpoint";
                if (hasReported("midpoint")) {
                    return;
                }
            } else if (progress > duration / 4) {
                event = "firstQuartile";
                if (hasReported("firstQuartile")) {
                    return;
                }
            } else if (progress <= 0) {
                return;
            } else {
                event = "start";
                if (hasReported("start")) {
                    return;
                }
            }
            AdEventUtil.reportVastProgress(context, this.contentRecord, event);
            // Marking comes after the report, so if the report call throws, the event is not
            // marked and a later call can retry it.
            this.reportedEvents.put(event, Boolean.TRUE);
        }
    }
}
