// Stand-in for the PPS kit bean MetaData: the app and XR details of a content.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.List;

public class MetaData {
    public ApkInfo apkInfo;
    public List<XRInfo> xRInfo;
}
