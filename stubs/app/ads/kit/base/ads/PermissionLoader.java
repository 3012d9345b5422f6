// Stand-in for the PPS kit permission loader: reads the permissions an installed app requests.
package app.ads.kit.base.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.kit.base.ads.download.base.PermissionLoadCallback;

public class PermissionLoader {
    public final Context context;
    public final PermissionLoadCallback callback;

    public PermissionLoader(Context context, PermissionLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void load(AppInfo appInfo) {
        List<String> permissions = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(appInfo.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                permissions.addAll(Arrays.asList(info.requestedPermissions));
            }
        } catch (Exception e) {
            // not installed: no permissions known
        }
        callback.onLoaded(permissions);
    }
}
