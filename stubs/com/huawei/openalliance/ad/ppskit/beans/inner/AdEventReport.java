// Stand-in for the PPS kit bean AdEventReport: the fields of one reported ad event.
package com.huawei.openalliance.ad.ppskit.beans.inner;

public class AdEventReport {
    public String eventType;
    public Integer intentDest;
    public Integer intentFailReason;
    public int startProgress;
    public long startTime;
    public long endTime;
    public int endProgress;
    public String customData;
    public String userId;
    public boolean mute;
    public Integer source;
    public boolean phyShow;
    public Long showDuration;
    public Integer showRatio;
    public String activityName;
    public Integer x;
    public Integer y;
    public String destination;
    public int screenX;
    public int screenY;
    public int screenOrientation;
    public Integer clickX;
    public Integer clickY;
    public String creativeSize;
    public int adType;
    public String contentId;
    public String showId;
    public String appPkgName;
    public String appSdkVersion;
    public String requestId;
    public long startShowTime;
    public String templateId;
    public String slotId;
    public int apiVer;
    public Integer landingPageType;
    public Integer opTimes;
}
