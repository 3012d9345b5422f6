// Stand-in for the HMS ads SDK bean AdContentData: one ad as the SDK hands it to the app side.
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.MetaData;

public class AdContentData {
    public String contentId;
    public String templateIdV3;
    public String slotId;
    public int apiVer;
    public MetaData metaData;

    public MetaData 蠶鱅鼕() {
        return metaData;
    }
}
