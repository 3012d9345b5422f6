// Stand-in for the mimo SDK's load-success step: a banner already on show is updated to the new ad; otherwise the host is told the ad is loaded.
package misadex.core.internal.common.base.banner.impl;

public class LoadSuccessTask implements Runnable {
    public final BannerAdImpl helper;

    public LoadSuccessTask(BannerAdImpl helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.container != null) {
            helper.updateAdView(helper.adInfo);
        } else if (helper.loadListener != null) {
            helper.loadListener.onBannerAdLoadSuccess();
        }
    }
}
