// Stand-in for the PPS kit bean GlobalShareData: data handed to the landing-page activity.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class GlobalShareData {
    public String contentId;
    public String sdkVersion;
    public String packageName;
    public boolean flag;

    public GlobalShareData(String contentId, String sdkVersion, String packageName, boolean flag) {
        this.contentId = contentId;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.flag = flag;
    }
}
