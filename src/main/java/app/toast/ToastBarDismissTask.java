package app.toast;

/**
 * Runnable form of dismiss, so the same guards apply whenever it runs.
 */
public class DismissTask2 implements Runnable {

    public final ToastBar toastBar;

    public DismissTask2(ToastBar toastBar) {
        this.toastBar = toastBar;
    }

    @Override
    public void run() {
        toastBar.dismiss();
    }

}
