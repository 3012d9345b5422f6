// Stand-in for the HMS ads SDK bean ApkInfo.
package com.huawei.openalliance.ad.beans.metadata;

public class ApkInfo {
    public String packageName;
}
