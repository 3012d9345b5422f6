// Stand-in for SoulPermission's Permission (AAR): one permission's answer; nothing here reads its name or grant.
package com.qw.soul.permission.bean;

public class Permission {
    public Permission(String permissionName, boolean granted) {
    }
}
