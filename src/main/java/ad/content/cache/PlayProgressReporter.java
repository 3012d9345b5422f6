package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.HashMap;
import java.util.Map;

public class PlayProgressReporter {
    public ProgressListener listener;
    public ContentRecord contentRecord;
    public Map<String, Boolean> reportedEvents = new HashMap();

    public void setStartShowTime(long j) {
        ContentRecord contentRecord = this.contentRecord;
        if (contentRecord != null) {
            contentRecord.startShowTime = j;
        }
    }

    public final boolean hasReported(String str) {
        return this.reportedEvents.containsKey(str) && this.reportedEvents.get(str).booleanValue();
    }

    // Reports each playback milestone (start, quartiles, complete) at most once.
    public void reportProgress(Context context, long j, long j2) {
        String str;
        ContentRecord contentRecord = this.contentRecord;
        if (contentRecord != null && contentRecord.鷙蠶龘籲龘矡鼕齇()) {
            // Bands are tested from the top, so each call reports only the highest milestone
            // reached and a skipped band is never reported. With j2 = 1000: start 1–250,
            // firstQuartile 251–500, midpoint 501–750, thirdQuartile 751–999, complete from 1000.
            if (j >= j2) {
                str = "complete";
                if (hasReported("complete")) {
                    return;
                }
            } else if (j > (j2 / 4) * 3) {
                str = "thirdQuartile";
                if (hasReported("thirdQuartile")) {
                    return;
                }
            } else if (j > j2 / 2) {
                str = "midpoint";
                if (hasReported("midpoint")) {
                    return;
                }
            } else if (j > j2 / 4) {
                str = "firstQuartile";
                if (hasReported("firstQuartile")) {
                    return;
                }
            } else if (j <= 0) {
                return;
            } else {
                str = "start";
                if (hasReported("start")) {
                    return;
                }
            }
            AdEventUtil.reportVastProgress(context, this.contentRecord, str);
            this.reportedEvents.put(str, Boolean.TRUE);
        }
    }
}
