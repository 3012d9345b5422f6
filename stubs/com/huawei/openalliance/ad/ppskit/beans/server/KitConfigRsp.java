// Stand-in for the PPS kit bean KitConfigRsp: a kit-config reply.
package com.huawei.openalliance.ad.ppskit.beans.server;

public class KitConfigRsp {
    public int retcode;
    public String sleepLightAllowPkgList;
    public Integer appUsageCollect;
    public Integer appUsageReport;
    public Integer appInstallReport;
    public Integer appUsageValidTime;
    public Integer configRefreshInterval;
    public Long oaidReportTimeInterval;
    public String maxSdkVersionInstallViaAidl;
    public String maxThiradSdkVersionInstallViaAidl;
    public Integer oaidMode;
    public Integer installReferrerCacheDays;
    public String installReferrerWhiteList;
    public String appAccessWhiteList;
    public String installReportBlockList;
    public String reportControl;
    public Integer analysisEnable;
    public Integer allowAdSkipTime;
    public Integer cacheAdReqTiggerOneDayTimes;
    public Integer cacheAdreqTriggerInterval;
    public String wisScreenPkgName;
    public String wisScreenSlotId;
    public Integer consentSyncIntvl;
    public String configMap;
    public String adOpenShowScene;
    public String adShowPlayMode;
    public String adShowBrandList;
    public String sha256;
    public Integer supSdkServerGzip;
    public String dr1;
    public String dr2;
    public String dr3;
    public String dr4;
    public Integer exsplashEnable;
    public Integer displayAdMinTimeClose;
    public Integer displayAdMinTimeSleep;
    public String lsdMgtApk;
}
