/*
 * Handles an ad's app-enter action by checking the APK package named in the record's metadata.
 * When checkPackage accepts it, the action type becomes app, an app-open event is reported if
 * needReport is set, and true is returned; otherwise handling falls back to the inherited
 * handleDefault.
 */
package ads.inner.linkedwebaction;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import ad.content.cache.AdEventUtil;
import ad.content.cache.BaseAction;
import ad.content.cache.Logger;
import ads.sdk.core.model.content.command.StartVideoCacheCommand;

public class AppEnterActionHandler extends BaseAction {
    public AppEnterActionHandler(Context context, ContentRecord contentRecord) {
        super(context, contentRecord);
    }

    @Override
    public boolean handleAppEnter() {
        Logger.info("AppEnterAction", "handle app enter action");
        MetaData md = this.record.getMetaData();
        ApkInfo apkInfo;
        boolean installed;
        // Absent metadata or APK info counts as a failed check, so handleDefault runs instead of
        // dereferencing null.
        if (md != null && (apkInfo = md.apkInfo) != null) {
            String packageName = apkInfo.packageName;
            installed = StartVideoCacheCommand.checkPackage(this.context, packageName);
        } else {
            installed = false;
        }
        if (installed) {
            this.type = "app";
            if (this.needReport) {
                AdEventUtil.reportAppOpen(this.context, this.record, 1);
            }
            return true;
        } else {
            return handleDefault();
        }
    }
}
