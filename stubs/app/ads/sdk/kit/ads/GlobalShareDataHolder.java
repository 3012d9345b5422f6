// Stand-in for the PPS kit holder of the data shared with the landing-page activity.
package app.ads.sdk.kit.ads;

import com.huawei.openalliance.ad.ppskit.beans.metadata.GlobalShareData;

public final class GlobalShareDataHolder {
    public static volatile GlobalShareData shareData;

    public static void setShareData(GlobalShareData data) {
        shareData = data;
    }
}
