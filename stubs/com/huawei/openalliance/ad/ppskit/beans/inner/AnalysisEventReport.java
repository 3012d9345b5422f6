// Stand-in for the PPS kit bean AnalysisEventReport: one analysis (timing) report.
package com.huawei.openalliance.ad.ppskit.beans.inner;

public class AnalysisEventReport {
    public long duration;
    public long extraTime1;
    public String contentId;
    public String appPkgName;
    public String appSdkVersion;
}
