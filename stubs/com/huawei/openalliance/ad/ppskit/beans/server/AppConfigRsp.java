// Stand-in for the PPS kit bean AppConfigRsp: an app-config reply.
package com.huawei.openalliance.ad.ppskit.beans.server;

import com.huawei.openalliance.ad.ppskit.beans.metadata.SlotTemplateRsp;

import java.util.List;

public class AppConfigRsp {
    public String serverStore;
    public int responseCode;
    public int retcode;
    public Long diskCacheValidTime;
    public Integer sdkCacheTotalMaxSize;
    public Integer sdkCacheTotalMaxNum;
    public String configMap;
    public Integer splashmode;
    public List<SlotTemplateRsp> slotTemplateRsp;

    /** The splash mode the server chose. */
    public Integer 鬚鬚鷙貜籲() {
        return splashmode;
    }
}
