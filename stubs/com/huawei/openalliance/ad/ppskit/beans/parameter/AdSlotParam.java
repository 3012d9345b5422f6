// Stand-in for the PPS kit bean AdSlotParam: the parameters of an ad request.
package com.huawei.openalliance.ad.ppskit.beans.parameter;

import java.util.List;
import java.util.Map;

public class AdSlotParam {
    public int adType;
    public int orientation;
    public List<String> adIds;
    public Map<String, Integer> unsupportedTags;
    public String oaid;
    public Boolean isTrackingEnabled;

    public void 鬚鬚鷙貜籲(Boolean trackingEnabled) {
        this.isTrackingEnabled = trackingEnabled;
    }
}
