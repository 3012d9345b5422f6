package ad.interstitial.loader;

import ad.sdk.core.base.internal.common.error.AdLoadError;

/**
 * Reports a load failure when run. It is posted through ThreadPoster when the asset image download
 * fails.
 */
public class AdServerRequest implements Runnable {
    public final InterstitialAdImpl adImpl;
    public final AdLoadError error;

    public AdServerRequest(InterstitialAdImpl impl, AdLoadError err) {
        adImpl = impl;
        error = err;
    }

    @Override
    public void run() {
        InterstitialAdImpl.notifyLoadFailed(adImpl, error);
    }
}
