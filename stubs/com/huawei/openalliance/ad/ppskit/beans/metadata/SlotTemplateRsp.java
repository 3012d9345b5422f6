// Stand-in for the PPS kit bean SlotTemplateRsp: template changes of one slot.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.List;

public class SlotTemplateRsp {
    public String slotId;
    public List<String> deletedTemplates;
    public List<TemplateConfig> updatedTemplates;
}
