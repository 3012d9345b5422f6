/*
 * Creates a classic banner view for a controller, makes it the controller's current view,
 * registers the controller as its listener and gives it the ad. Any exception is logged and passed
 * to onViewCreateFailed.
 */
package renbezo.core.internal.common.banner.impl;

import app.banner.view.BannerAdView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.internal.common.utils.Logger;
import misadex.core.internal.common.base.banner.impl.ClassicBannerController;

public class BannerViewInitTask implements Runnable {
    public final ClassicBannerController request;
    public final BaseAdInfo info;

    public BannerViewInitTask(ClassicBannerController controller, BaseAdInfo baseAdInfo) {
        this.request = controller;
        this.info = baseAdInfo;
    }

    @Override
    public void run() {
        try {
            Logger.info("BannerUIController", "create and config bannerView");
            // Assigned before configuration, so if setViewListener or setAdInfo throws,
            // currentAdView still holds the partly configured view when onViewCreateFailed runs.
            this.request.currentAdView = new BannerAdView(this.request.context);
            this.request.currentAdView.setViewListener(this.request);
            this.request.currentAdView.setAdInfo(this.info);
        } catch (Exception e) {
            Logger.error("BannerUIController", "Failed to create view", e);
            this.request.onViewCreateFailed();
        }
    }
}
