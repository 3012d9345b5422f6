// Stand-in for the PPS kit bean Ad30: the contents of one ad slot in a response.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.List;

public class Ad30 {
    public String slotid__;
    public int retcode30__;
    public String configMap;
    public List<Content> content__;
    public List<ImpEX> impEXs;
}
