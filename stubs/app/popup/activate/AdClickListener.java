// Stand-in for the mimo SDK's popup click listener: holds the manager the popup reports to.
package app.popup.activate;

public class AdClickListener {
    public final ActivatePopupManager manager;

    public AdClickListener(ActivatePopupManager manager) {
        this.manager = manager;
    }
}
