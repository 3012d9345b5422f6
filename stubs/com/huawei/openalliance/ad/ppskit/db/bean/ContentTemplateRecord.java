// Stand-in for the PPS kit bean ContentTemplateRecord: the template stored for a content.
package com.huawei.openalliance.ad.ppskit.db.bean;

import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.Asset;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.MotionData;

import java.util.List;

public class ContentTemplateRecord {
    public String appPkgName;
    public String contentId;
    public String templateId;
    public List<Asset> assets;
    public String templateContext;
    public String motions;
    public List<MotionData> motionData;
}
