// Stand-in for the HMS ads SDK click-action base with an enabled flag.
package app.action.ads.install.util.handler;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.Map;

public class AdActionBase {
    public boolean enabled;

    public AdActionBase(Context context, AdContentData data, boolean enabled, Map<String, String> extras) {
        this.enabled = enabled;
    }
}
