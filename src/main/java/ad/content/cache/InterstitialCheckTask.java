/*
 * A Runnable that reads the interstitial view from its host on each run and casts it to a
 * PPSInterstitialView type; it does nothing when the host has no view.
 */
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.views.PPSInterstitialView;

public class InterstitialCheckTask implements Runnable {

    /**
     * The view is read from the host when run executes, not when the task is built.
     */
    public final InterstitialHost host;

    public InterstitialCheckTask(InterstitialHost interstitialHost) {
        this.host = interstitialHost;
    }

    @Override // java.lang.Runnable
    public void run() {
        InterstitialView interstitialAdView = host.interstitialView;
        if (interstitialAdView != null && null == ((PPSInterstitialView.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e) interstitialAdView)) {
            throw null;
        }
    }
}
