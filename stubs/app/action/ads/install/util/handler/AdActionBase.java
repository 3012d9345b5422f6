// Stand-in for the HMS ads SDK click-action base with an enabled flag.
package app.action.ads.install.util.handler;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.Map;

public class AdActionBase {
    public final Context context;
    public final AdContentData data;
    public final Map<String, String> extras;
    public boolean enabled;

    public AdActionBase(Context context, AdContentData data, boolean enabled, Map<String, String> extras) {
        this.context = context;
        this.data = data;
        this.enabled = enabled;
        this.extras = extras;
    }
}
