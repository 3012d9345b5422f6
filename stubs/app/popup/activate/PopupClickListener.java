// Stand-in for the mimo SDK's popup click listener.
package app.popup.activate;

public class PopupClickListener {
    public PopupClickListener(ActivatePopupManager manager) {
    }
}
