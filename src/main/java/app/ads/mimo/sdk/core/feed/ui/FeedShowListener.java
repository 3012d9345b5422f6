/*
 * Forwards an ad-show notice from DismissTask to the controller's interaction listener, if one is
 * set. It then records a LOAD/load_success tracking event, stamped with the current time, for the
 * controller's ad info.
 */
package app.ads.mimo.sdk.core.feed.ui;

import com.miui.zeus.mimo.sdk.FeedAd;

import app.ads.mimo.sdk.core.common.tracker.AdEventTracker;
import app.ads.mimo.sdk.core.common.Logger;
import app.toast.DismissTask;

public class FeedShowListener implements DismissTask.AdShowListener {
    public final FeedUiController controller;

    public FeedShowListener(FeedUiController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdShow() {
        Logger.debug("FeedUIController", "notifyViewShown");
        FeedAd.FeedInteractionListener listener = controller.interactionListener;
        if (listener != null) {
            listener.onAdShow();
        }
        // controller.adInfo is dereferenced without a check, so it must be set before the ad is
        // shown.
        AdEventTracker.track(controller.adInfo.getUpId(), controller.adInfo, "LOAD", "load_success", System.currentTimeMillis(), "");
    }
}
