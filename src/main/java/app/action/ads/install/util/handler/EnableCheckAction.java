/*
 * Builds an AdActionBase from the given arguments, then sets enabled to true when
 * AppUtils.canEnterApp accepts the context; otherwise the value left by the base constructor
 * stands.
 */
package app.action.ads.install.util.handler;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.Map;

import app.action.ads.install.util.AppUtils;

public class EnableCheckAction extends AdActionBase {
    public EnableCheckAction(Context context, AdContentData adContentData, boolean flag, Map<String, String> map) {
        super(context, adContentData, flag, map);
        if (AppUtils.canEnterApp(context)) {
            enabled = true;
        }
    }
}
