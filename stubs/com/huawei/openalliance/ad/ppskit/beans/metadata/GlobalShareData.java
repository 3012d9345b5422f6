// Stand-in for the PPS kit bean GlobalShareData: data handed to the landing-page activity.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class GlobalShareData {
    public String contentId;

    public GlobalShareData(String contentId, String sdkVersion, String packageName, boolean flag) {
        this.contentId = contentId;
    }
}
