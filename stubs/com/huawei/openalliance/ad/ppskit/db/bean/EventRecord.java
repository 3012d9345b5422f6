// Stand-in for the PPS kit bean EventRecord: one event to report.
package com.huawei.openalliance.ad.ppskit.db.bean;

public class EventRecord {
    public String type_;
    public String customData;
    public String userId;
}
