// Stand-in for the PPS kit permission-dialog accept button: tells the listener.
package app.ads.kit.base.ads.download.base;

import android.content.DialogInterface;

public class AcceptClickListener implements DialogInterface.OnClickListener {
    public final PermissionDialogListener listener;

    public AcceptClickListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onAccept();
    }
}
