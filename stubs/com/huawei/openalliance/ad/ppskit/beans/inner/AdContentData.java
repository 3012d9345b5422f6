// Stand-in for the PPS kit bean AdContentData: the ad content handed back to a caller.
package com.huawei.openalliance.ad.ppskit.beans.inner;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public class AdContentData {
    public String contentId;
    public String slotId;
    public String templateId;
    public String requestId;
    public String showId;
    public int adType;

    /** Builds the content data from a stored record; null for no record. */
    public static AdContentData 蠶鱅鼕(Context context, ContentRecord record) {
        if (record == null) {
            return null;
        }
        AdContentData data = new AdContentData();
        data.contentId = record.contentId_;
        data.slotId = record.slotId_;
        data.templateId = record.templateId;
        data.requestId = record.requestId;
        data.showId = record.showId;
        data.adType = record.adType_;
        return data;
    }
}
