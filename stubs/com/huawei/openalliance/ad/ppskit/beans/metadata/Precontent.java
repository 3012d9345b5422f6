// Stand-in for the PPS kit bean Precontent: a pre-delivered content of a response.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

import java.util.List;

public class Precontent {
    public String slotid__;
    public String contentid__;
    public List<String> noReportEventList;
    public List<XRInfo> xRInfo;
}
