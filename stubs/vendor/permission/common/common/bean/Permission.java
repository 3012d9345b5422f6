// Stand-in for SoulPermission's Permission (AAR): one permission's answer; nothing here reads its name or grant.
package vendor.permission.common.common.bean;

public class Permission {
    public Permission(String permissionName, boolean granted) {
    }
}
