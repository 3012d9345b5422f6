// Stand-in for the PPS kit bean Asset: one template asset file.
package com.huawei.openalliance.ad.ppskit.beans.metadata.v3;

public class Asset {
    public String filePath;
}
