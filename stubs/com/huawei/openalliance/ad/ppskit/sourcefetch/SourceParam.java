// Stand-in for the PPS kit SourceParam: what to fetch and where to keep it.
package com.huawei.openalliance.ad.ppskit.sourcefetch;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public class SourceParam {
    public String url;
    public String sha256;
    public boolean checkDigest;
    public boolean useDiskCache;
    public String cacheType;
    public long adRequestStartTime;
    public ContentRecord contentRecord;
}
