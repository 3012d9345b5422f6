// Stand-in for the mimo SDK's popup render task: the SDK decides here which install to offer; no install hook exists in this build, so it only logs.
package app.popup.activate;

import app.popup.util.Logger;

public class PopupRenderTask implements Runnable {
    public final ActivatePopupManager manager;

    public PopupRenderTask(ActivatePopupManager manager, PopupClickListener listener) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.logMessage("ActivatePopupManager", "pending ads: " + manager.adInfosByPackage.size());
    }
}
