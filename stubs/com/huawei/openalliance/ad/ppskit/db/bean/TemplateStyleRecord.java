// Stand-in for the PPS kit bean TemplateStyleRecord: a slot's stored template style.
package com.huawei.openalliance.ad.ppskit.db.bean;

import com.huawei.openalliance.ad.ppskit.beans.metadata.TemplateConfig;

public class TemplateStyleRecord {
    public String appPkgName;
    public String slotId;
    public String templateId;
    public String style;
    public String tag;

    public TemplateStyleRecord() {
    }

    public TemplateStyleRecord(String appPkgName, String slotId, TemplateConfig config) {
        this.appPkgName = appPkgName;
        this.slotId = slotId;
        if (config != null) {
            this.templateId = config.templateId;
            this.style = config.style;
            this.tag = config.tag;
        }
    }
}
