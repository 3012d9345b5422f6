// Stand-in for the PPS kit bean TemplateConfig: one template's style.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class TemplateConfig {
    public String templateId;
    public String style;
    public String tag;
}
