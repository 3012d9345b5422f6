// Stand-in for the PPS kit bean ThirdReportRsp: the reply to a third-party monitor report.
package com.huawei.openalliance.ad.ppskit.beans.server;

public class ThirdReportRsp {
    public int responseCode;
}
