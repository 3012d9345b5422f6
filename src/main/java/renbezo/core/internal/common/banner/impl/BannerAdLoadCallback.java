/*
 * Adapts the ad-server load listener to a BannerAdImpl. Loaded ad lists are handed to an
 * AdResponseTask on the shared executor, so response handling leaves the calling thread, while
 * failures go straight to BannerAdImpl.notifyLoadFailed on the calling thread.
 */
package renbezo.core.internal.common.banner.impl;

import app.mimo.server.AdLoadListener;
import renbezo.core.internal.common.utils.AdExecutors;
import renbezo.core.internal.common.utils.error.AdLoadError;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;
import misadex.core.internal.common.base.banner.impl.BannerAdImpl;

public class BannerAdLoadCallback implements AdLoadListener {
    public final BannerAdImpl bannerAd;

    @Override // app.mimo.server.AdLoadListener
    public void onAdLoaded(List<BaseAdInfo> list) {
        BannerAdImpl bannerAd = this.bannerAd;
        if (bannerAd != null) {
            // The list is passed on unchanged; a null or empty list is handled inside
            // AdResponseTask.
            AdExecutors.executor.submit(new AdResponseTask(bannerAd, list));
            return;
        }
        throw null;
    }

    public BannerAdLoadCallback(BannerAdImpl bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override // app.mimo.server.AdLoadListener
    public void onAdLoadFailed(AdLoadError adLoadError) {
        BannerAdImpl.notifyLoadFailed(this.bannerAd, adLoadError);
    }
}
