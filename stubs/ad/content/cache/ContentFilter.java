// Stand-in for the PPS kit content filter: decides whether a content of a response is dropped.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;

public interface ContentFilter {
    boolean filter(String adType, String event, String slotId, int type, int requestType, Content content);

    /** The key the dropped contents are counted under. */
    Object getValue();
}
