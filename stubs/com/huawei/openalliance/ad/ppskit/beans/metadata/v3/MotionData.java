// Stand-in for the PPS kit bean MotionData: one motion file of a template.
package com.huawei.openalliance.ad.ppskit.beans.metadata.v3;

public class MotionData {
    public String url;
    public String sha256;
}
