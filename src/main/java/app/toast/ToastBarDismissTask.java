/*
 * Adapts ToastBar.dismiss to Runnable so the dismissal can be scheduled or posted.
 */
package app.toast;

public class ToastBarDismissTask implements Runnable {

    public final ToastBar toastBar;

    public ToastBarDismissTask(ToastBar toastBar) {
        this.toastBar = toastBar;
    }

    @Override
    public void run() {
        toastBar.dismiss();
    }

}
