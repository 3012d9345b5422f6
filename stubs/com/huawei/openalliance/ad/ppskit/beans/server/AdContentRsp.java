// Stand-in for the PPS kit bean AdContentRsp: an ad server response.
package com.huawei.openalliance.ad.ppskit.beans.server;

import com.huawei.openalliance.ad.ppskit.beans.metadata.Ad30;
import com.huawei.openalliance.ad.ppskit.beans.metadata.AdTypeEvent;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Precontent;

import java.util.List;
import java.util.Map;

public class AdContentRsp {
    public String requestId;
    public String appLanguage;
    public String appCountry;
    public int requestType;
    public List<String> invalidcontentid__;
    public List<Ad30> multiad__;
    public List<Precontent> premulticontent__;
    public List<AdTypeEvent> noReportAdTypeEventList;
    public Map<String, Integer> filterResultMap;
    public long adFilterDuration;
}
