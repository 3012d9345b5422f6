// Stand-in for the PPS kit bean ThirdPartyEventRecord: a cached third-party monitor URL.
package com.huawei.openalliance.ad.ppskit.db.bean;

public class ThirdPartyEventRecord {
    public String _id;
    public EncryptionField<String> url;
    public String requestId;
    public long startShowTime;
    public int adType;
    public String slotId;
    public String contentId;
    public int requestType;
    public String eventType;
    public long lockTime;
    public long lastReportTime;
}
