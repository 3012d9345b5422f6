// Stand-in for the PPS kit bean TemplateData: a content's template context and motions.
package com.huawei.openalliance.ad.ppskit.beans.metadata.v3;

import java.util.List;

public class TemplateData {
    public String templateContext;
    public String motions;
    public List<MotionData> motionData;

    public TemplateData(String templateContext, String motions, List<MotionData> motionData) {
        this.templateContext = templateContext;
        this.motions = motions;
        this.motionData = motionData;
    }
}
