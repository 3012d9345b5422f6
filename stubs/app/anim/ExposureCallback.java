// Stand-in for the mimo SDK's banner exposure callback: tracks the view event and tells the host the banner was shown.
package app.anim;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import app.toast.DismissTask;

public class ExposureCallback implements DismissTask.AdShowListener {
    public final BannerUIController controller;

    public ExposureCallback(BannerUIController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdShow() {
        controller.eventTracker.trackEvent(AdEvent.VIEW, controller.adInfo, null);
        if (controller.currentListener != null) {
            controller.currentListener.onAdShow();
        }
    }
}
