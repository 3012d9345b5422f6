// Stand-in for the PPS kit bean ApkInfo.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class ApkInfo {
    public String packageName;
}
