// Stand-in for the PPS kit share-data holder: the data handed to the next landing activity.
package ad.content.cache.ads.content;

import com.huawei.openalliance.ad.ppskit.beans.metadata.GlobalShareData;

public class AdCacheManager {
    public static volatile GlobalShareData shareData;

    public static void setShareData(GlobalShareData data) {
        shareData = data;
    }
}
