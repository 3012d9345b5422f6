package renbezo.core.internal.common.banner.impl;

import app.banner.view.BannerAdView2;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import renbezo.core.internal.common.utils.Logger;
import misadex.core.internal.common.base.banner.impl.DoubleRef;

/**
 * Creates and binds a BannerAdView2 with the ref as its listener. adInfo is updated only after
 * bind succeeds.
 */
public class BannerCreateTask implements Runnable {
    public final BaseAdInfo info;
    public final DoubleRef ref;

    public BannerCreateTask(DoubleRef doubleRef, BaseAdInfo baseAdInfo) {
        this.ref = doubleRef;
        this.info = baseAdInfo;
    }

    @Override 
    public void run() {
        try {
            DoubleRef doubleRef = this.ref;
            // Creation is marked as in progress before any step that can throw.
            doubleRef.switchWithAnimation = true;
            BannerAdView2 bannerAdView2 = new BannerAdView2(doubleRef.context);
            bannerAdView2.setViewListener(this.ref);
            bannerAdView2.bind(this.ref.activity, this.info);
            this.ref.adInfo = this.info;
        } catch (Exception e) {
            Logger.error("BannerUIController", "Failed to create view", e);
            this.ref.onViewCreateFailed();
        }
    }
}
