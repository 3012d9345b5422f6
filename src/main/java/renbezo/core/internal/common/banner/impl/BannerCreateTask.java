/*
 * Builds a template banner view for a controller, turns on animated switching and binds the view
 * to the controller's activity and the given ad. Any exception during construction or binding is
 * logged and reported through onViewCreateFailed.
 */
package renbezo.core.internal.common.banner.impl;

import app.banner.view.TemplateBannerAdView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.internal.common.utils.Logger;
import misadex.core.internal.common.base.banner.impl.TemplateBannerController;

/**
 * Creates and binds a TemplateBannerAdView with the ref as its listener. adInfo is updated only after
 * bind succeeds.
 */
public class BannerCreateTask implements Runnable {
    public final BaseAdInfo info;
    public final TemplateBannerController ref;

    public BannerCreateTask(TemplateBannerController controller, BaseAdInfo baseAdInfo) {
        this.ref = controller;
        this.info = baseAdInfo;
    }

    @Override 
    public void run() {
        try {
            TemplateBannerController controller = this.ref;
            // Set before the view is built, so the flag stays true even when creation fails.
            controller.switchWithAnimation = true;
            // The view stays local; only the ad is stored on the controller afterwards.
            TemplateBannerAdView adView = new TemplateBannerAdView(controller.context);
            adView.setViewListener(this.ref);
            adView.bind(this.ref.activity, this.info);
            this.ref.adInfo = this.info;
        } catch (Exception e) {
            Logger.error("BannerUIController", "Failed to create view", e);
            this.ref.onViewCreateFailed();
        }
    }
}
