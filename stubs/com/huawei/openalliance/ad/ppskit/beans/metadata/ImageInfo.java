// Stand-in for the PPS kit bean ImageInfo.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class ImageInfo {
    public String url;
}
