// Stand-in for the HMS ads SDK bean MetaData.
package com.huawei.openalliance.ad.beans.metadata;

public class MetaData {
    public ApkInfo apkInfo;
}
