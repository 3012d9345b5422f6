/*
 * Runnable that carries a banner impl and a load error, so BannerAdImpl.notifyLoadFailed can be
 * called later on whatever thread runs it.
 */
package renbezo.core.internal.common.banner.impl;

import renbezo.core.internal.common.utils.error.AdLoadError;
import misadex.core.internal.common.base.banner.impl.BannerAdImpl;

public class LoadFailedTask implements Runnable {
    public final BannerAdImpl bannerAd;
    public final AdLoadError error;

    public LoadFailedTask(BannerAdImpl bannerAd, AdLoadError adLoadError) {
        this.bannerAd = bannerAd;
        this.error = adLoadError;
    }

    @Override // java.lang.Runnable
    public void run() {
        BannerAdImpl.notifyLoadFailed(this.bannerAd, this.error);
    }
}
