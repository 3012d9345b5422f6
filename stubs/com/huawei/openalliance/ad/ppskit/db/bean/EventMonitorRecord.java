// Stand-in for the PPS kit bean EventMonitorRecord: one seen event.
package com.huawei.openalliance.ad.ppskit.db.bean;

public class EventMonitorRecord {
    public long addTime;
    public int adType;
    public String eventId;
}
