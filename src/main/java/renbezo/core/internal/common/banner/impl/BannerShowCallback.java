/*
 * Reacts to a template banner view being shown. It records a VIEW event for the controller's ad
 * through its event tracker, then forwards onAdShow to the controller's interaction listener if
 * one is set.
 */
package renbezo.core.internal.common.banner.impl;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import renbezo.core.internal.common.view.listener.AdShowListener;
import renbezo.core.internal.common.utils.Logger;
import misadex.core.internal.common.base.banner.impl.TemplateBannerController;

public class BannerShowCallback implements AdShowListener {
    public final TemplateBannerController ref;

    public BannerShowCallback(TemplateBannerController controller) {
        this.ref = controller;
    }

    @Override // renbezo.core.internal.common.view.listener.AdShowListener
    public void onAdShow() {
        TemplateBannerController controller = this.ref;
        if (controller != null) {
            Logger.info("BannerUIController", "notifyViewShown");
            // Tracks whatever ad was last stored in controller.adInfo when the show happens,
            // passing null as the extra argument.
            controller.eventTracker.track(AdEvent.VIEW, controller.adInfo, null);
            BannerAd.BannerInteractionListener bannerInteractionListener = controller.currentListener;
            // Without a listener the event is still tracked; only the forwarding is skipped.
            if (bannerInteractionListener != null) {
                bannerInteractionListener.onAdShow();
                return;
            }
            return;
        }
        throw null;
    }
}
