/*
 * Runnable posted by notifyIfReady once all resources are ready; it reports success to the owner's
 * listener and then records a CACHE tracking event.
 */
package ad.interstitial.loader;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import ad.sdk.core.base.internal.common.track.AdEventTracker;

public class LoadSuccessTask implements Runnable {
    public final InterstitialAdImpl adImpl;
    public LoadSuccessTask(InterstitialAdImpl adImpl) {
        this.adImpl = adImpl;
    }
    @Override
    public void run() {
        this.adImpl.mListener.onAdLoadSuccess();
        BaseAdInfo ad = this.adImpl.mAdInfo;
        // The event is tracked only when ad info exists, and it is stamped with the current time.
        if (ad != null) {
            AdEventTracker.trackEvent(
                    ad.getUpId(),
                    this.adImpl.mAdInfo,
                    "CACHE",
                    null,
                    System.currentTimeMillis(),
                    null
            );
        }
    }
}
