// Stand-in for the PPS kit holder of the data shared with the landing-page activity; no landing page here reads it.
package app.ads.sdk.kit.ads;

import com.huawei.openalliance.ad.ppskit.beans.metadata.GlobalShareData;

public final class GlobalShareDataHolder {
    public static void setShareData(GlobalShareData data) {
    }
}
