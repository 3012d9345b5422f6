// Stand-in for the PPS kit bean Content: one ad content of a server response.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.List;

public class Content {
    public int sequence;
    public List<ImpEX> ext;
    public List<Integer> filterList;
    public String ctrlSwitchs;
    public String contentid__;

    public Content() {
    }

    public Content(Precontent precontent) {
        if (precontent != null) {
            this.contentid__ = precontent.contentid__;
        }
    }

    /** The content id, or null for a content that has none and so is not valid. */
    public String 鬚鬚鷙貜籲() {
        return contentid__;
    }

    /** The no-report events of the given ad type; no record here carries them, so they are not kept. */
    public void 蠶鱅鼕(List<AdTypeEvent> noReportAdTypeEvents, int adType) {
    }
}
