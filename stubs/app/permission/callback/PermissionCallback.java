// Stand-in for SoulPermission's CheckRequestPermissionsListener (AAR): the answer to a permission request.
package app.permission.callback;

import vendor.permission.common.common.bean.Permission;

public interface PermissionCallback {
    void onAllPermissionOk(Permission[] grantedArray);

    void onPermissionDenied(Permission[] deniedArray);
}
