// Stand-in for SoulPermission's Permission (AAR): one permission and whether it is granted.
package vendor.permission.common.common.bean;

public class Permission {
    public final String permissionName;
    public final boolean granted;

    public Permission(String permissionName, boolean granted) {
        this.permissionName = permissionName;
        this.granted = granted;
    }
}
