// Stand-in for SoulPermission (AAR): asks the top activity through the RxPermissions stand-in and answers with the host's grant state.
package vendor.permission.common.common;

import android.app.Activity;

import com.talrevo.base.yuts.YIActivityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import app.permission.callback.PermissionCallback;
import vendor.permission.common.common.bean.JsBridge;
import vendor.permission.common.common.bean.Permission;

public final class AdServerRequest {
    private static final AdServerRequest INSTANCE = new AdServerRequest();

    private AdServerRequest() {
    }

    public static AdServerRequest getInstance() {
        return INSTANCE;
    }

    public void requestPermissions(JsBridge permissions, PermissionCallback callback) {
        Activity host = YIActivityUtil.getInstance().currentActivity();
        List<Permission> granted = new ArrayList<>();
        List<Permission> denied = new ArrayList<>();
        for (com.tbruyelle.rxpermissions2.Permission answer : RxPermissions.ask(host, permissions.getPermissionsString())) {
            (answer.granted ? granted : denied).add(new Permission(answer.name, answer.granted));
        }
        if (denied.isEmpty()) callback.onAllPermissionOk(granted.toArray(new Permission[0]));
        else callback.onPermissionDenied(denied.toArray(new Permission[0]));
    }
}
