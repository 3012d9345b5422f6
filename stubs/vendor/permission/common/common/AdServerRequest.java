// Stand-in for SoulPermission (AAR): asks the top activity for the permissions not yet granted and answers with the host's grant state.
package vendor.permission.common.common;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talrevo.base.yuts.YIActivityUtil;

import java.util.ArrayList;
import java.util.List;

import app.permission.callback.PermissionCallback;
import vendor.permission.common.common.bean.JsBridge;
import vendor.permission.common.common.bean.Permission;

public final class AdServerRequest {
    private static final int REQUEST_CODE = 43;
    private static final AdServerRequest INSTANCE = new AdServerRequest();

    private AdServerRequest() {
    }

    public static AdServerRequest getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(JsBridge permissions, PermissionCallback callback) {
        Activity host = YIActivityUtil.getInstance().currentActivity();
        List<String> missing = new ArrayList<>();
        for (String name : permissions.getPermissionsString()) {
            if (host.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) missing.add(name);
        }
        if (!missing.isEmpty()) host.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        List<Permission> granted = new ArrayList<>();
        List<Permission> denied = new ArrayList<>();
        for (String name : permissions.getPermissionsString()) {
            boolean ok = host.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(new Permission(name, ok));
        }
        if (denied.isEmpty()) callback.onAllPermissionOk(granted.toArray(new Permission[0]));
        else callback.onPermissionDenied(denied.toArray(new Permission[0]));
    }
}
