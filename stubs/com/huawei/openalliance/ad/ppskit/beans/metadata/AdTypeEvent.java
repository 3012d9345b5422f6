// Stand-in for the PPS kit bean AdTypeEvent: events not to report for one ad type.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.List;

public class AdTypeEvent {
    public int adType;
    public List<String> eventTypeList;
}
