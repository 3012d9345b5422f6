// Stand-in for the PPS kit bean XRInfo: an AR/XR asset of a content.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class XRInfo {
    public ImageInfo xrFile;
    public String mfn;
}
