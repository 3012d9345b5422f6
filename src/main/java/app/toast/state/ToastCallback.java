/*
 * Receives toast lifecycle events for show, hide, dismiss and click.
 */
package app.toast.state;

public interface ToastCallback {

    void onShow(int seconds);


    void onShow();

    void onHide();

    void onDismiss();

    void onClick();

}
