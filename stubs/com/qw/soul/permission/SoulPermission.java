// Stand-in for SoulPermission (AAR): asks the top activity through the RxPermissions stand-in and answers with the host's grant state.
package com.qw.soul.permission;

import android.app.Activity;

import com.talrevo.base.yuts.YIActivityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public final class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    private SoulPermission() {
    }

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener callback) {
        Activity host = YIActivityUtil.getInstance().currentActivity();
        List<Permission> granted = new ArrayList<>();
        List<Permission> denied = new ArrayList<>();
        // Grants are read as soon as requestPermissions returns, before the user answers;
        // SoulPermission itself calls back once the user has answered.
        for (com.tbruyelle.rxpermissions2.Permission answer : RxPermissions.ask(host, permissions.getPermissionsString())) {
            (answer.granted ? granted : denied).add(new Permission(answer.name, answer.granted));
        }
        if (denied.isEmpty()) callback.onAllPermissionOk(granted.toArray(new Permission[0]));
        else callback.onPermissionDenied(denied.toArray(new Permission[0]));
    }
}
