// Stand-in for the PPS kit permission-load callback: swaps the loading dialog for the permission list.
package app.ads.kit.base.ads.download.base;

import android.app.AlertDialog;
import android.content.Context;

import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;

import java.util.List;

import app.core.util.PpsKitUtils;

public class PermissionLoadCallback {
    public final AlertDialog loadingDialog;
    public final Context context;
    public final AppInfo appInfo;
    public final PermissionDialogListener listener;

    public PermissionLoadCallback(AlertDialog loadingDialog, Context context, AppInfo appInfo,
                                  PermissionDialogListener listener) {
        this.loadingDialog = loadingDialog;
        this.context = context;
        this.appInfo = appInfo;
        this.listener = listener;
    }

    public void onLoaded(List<String> permissions) {
        loadingDialog.dismiss();
        appInfo.permissions = permissions;
        PpsKitUtils.showPermissionsListDialog(context, appInfo, listener);
    }
}
