/*
 * Claims an ad action as an app action when the ad's metadata names an APK package that
 * AppPackageHelper reports as available. In that case it sets type to "app", calls ki.Code with
 * the context, the ad data and 1, and returns true. Otherwise it hands the action to the next
 * handler.
 */
package app.action.ads.install.util.handler;

import android.content.Context;

import com.huawei.hms.ads.fy;
import com.huawei.hms.ads.ki;
import com.huawei.openalliance.ad.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.beans.metadata.MetaData;
import com.huawei.openalliance.ad.inter.data.AdContentData;

import app.action.ads.install.util.AppPackageHelper;

public class AppEnterAction extends ActionHandler {
    public AppEnterAction(Context context, AdContentData adContentData) {
        super(context, adContentData);
    }

    @Override
    public boolean handle() {
        boolean available;
        fy.V("AppEnterAction", "handle app enter action");
        MetaData metaData = this.data.蠶鱅鼕();
        if (metaData != null) {
            ApkInfo apkInfo = metaData.apkInfo;
            if (apkInfo != null) {
                String packageName = apkInfo.packageName;
                available = AppPackageHelper.isPackageAvailable(this.context, packageName);
                // A package that is not available is not an error here; the next handler in the
                // chain gets the action.
                if (true != available) {
                    return handleNext();
                }
                // Set before returning, so getType() called on the chain head reports "app" for
                // this handler.
                this.type = "app";
                ki.Code(this.context, this.data, 1);
                return true;
            }
        }
        // no package information: let the next handler in the chain try
        return handleNext();
    }
}
