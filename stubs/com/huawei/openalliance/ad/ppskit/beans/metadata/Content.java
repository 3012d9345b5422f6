// Stand-in for the PPS kit bean Content: one ad content of a server response.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.ArrayList;
import java.util.List;

public class Content {
    public int sequence;
    public List<ImpEX> ext;
    public List<Integer> filterList;
    public String ctrlSwitchs;
    public List<String> noReportEventList;
    public String contentid__;

    public Content() {
    }

    public Content(Precontent precontent) {
        if (precontent != null) {
            this.contentid__ = precontent.contentid__;
            this.noReportEventList = precontent.noReportEventList;
        }
    }

    /** The content id, or null for a content that has none and so is not valid. */
    public String 鬚鬚鷙貜籲() {
        return contentid__;
    }

    /** Takes the no-report events listed for the given ad type. */
    public void 蠶鱅鼕(List<AdTypeEvent> noReportAdTypeEvents, int adType) {
        if (noReportAdTypeEvents == null) {
            return;
        }
        for (AdTypeEvent event : noReportAdTypeEvents) {
            if (event != null && event.adType == adType && event.eventTypeList != null) {
                noReportEventList = new ArrayList<>(event.eventTypeList);
            }
        }
    }
}
