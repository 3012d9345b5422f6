// Stand-in for the PPS kit content cache manager: the key of a cached response.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;

public class ContentCacheManager {
    public String createKey(String tag, AdContentRsp rsp, int adType) {
        return tag + "_" + adType + "_" + (rsp == null ? null : rsp.requestId);
    }
}
