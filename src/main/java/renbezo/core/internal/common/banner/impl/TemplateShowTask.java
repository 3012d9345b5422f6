/*
 * Creates a template banner view, stores it as the controller's current view and binds it to an
 * activity and ad given by the caller. Failures are logged and reported through
 * onViewCreateFailed.
 */
package renbezo.core.internal.common.banner.impl;

import android.app.Activity;

import app.banner.view.TemplateBannerAdView;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.internal.common.utils.Logger;
import misadex.core.internal.common.base.banner.impl.TemplateBannerController;

/**
 * Builds a TemplateBannerAdView for the ref and binds it to the given activity and ad.
 */
public class TemplateShowTask implements Runnable {
    /**
     * Supplied by the caller, unlike BannerCreateTask, which binds to controller.activity.
     */
    public final Activity activity;
    public final BaseAdInfo adInfo;
    public final TemplateBannerController controller;

    public TemplateShowTask(TemplateBannerController controller, Activity activity, BaseAdInfo baseAdInfo) {
        this.controller = controller;
        this.activity = activity;
        this.adInfo = baseAdInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            Logger.info("BannerUIController", "create and config bannerView");
            this.controller.currentAdView = new TemplateBannerAdView(this.controller.context);
            this.controller.currentAdView.setViewListener(this.controller);
            // Neither adInfo nor switchWithAnimation changes here, and the view is stored before
            // bind, so it stays current even if bind throws.
            this.controller.currentAdView.bind(this.activity, this.adInfo);
        } catch (Exception e) {
            Logger.error("BannerUIController", "Failed to create view", e);
            this.controller.onViewCreateFailed();
        }
    }
}
