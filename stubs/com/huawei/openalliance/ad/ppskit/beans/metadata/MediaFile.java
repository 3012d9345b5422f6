// Stand-in for the PPS kit bean MediaFile.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class MediaFile {
    public String url;
}
