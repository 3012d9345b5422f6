// Stand-in for the PPS kit permission-dialog listener.
package app.ads.kit.base.ads.download.base;

public interface PermissionDialogListener {
    void onAccept();
}
