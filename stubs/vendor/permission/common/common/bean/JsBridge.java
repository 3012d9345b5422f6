// Stand-in for SoulPermission's Permissions (AAR): the names of the permissions to ask for.
package vendor.permission.common.common.bean;

public class JsBridge {
    private final String[] names;

    public JsBridge(String[] names) {
        this.names = names;
    }

    public String[] getPermissionsString() {
        return names.clone();
    }
}
