// Stand-in for SoulPermission's CheckRequestPermissionsListener (AAR): the answer to a permission request.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] grantedArray);

    void onPermissionDenied(Permission[] deniedArray);
}
