/*
 * Runnable that, when posted through ThreadPoster after a failed image download, passes its
 * AdLoadError to InterstitialAdImpl.notifyLoadFailed.
 */
package ad.interstitial.loader;

import ad.sdk.core.base.internal.common.error.AdLoadError;

public class LoadFailedTask implements Runnable {
    public final InterstitialAdImpl adImpl;
    public final AdLoadError error;

    public LoadFailedTask(InterstitialAdImpl impl, AdLoadError err) {
        adImpl = impl;
        error = err;
    }

    @Override
    public void run() {
        InterstitialAdImpl.notifyLoadFailed(adImpl, error);
    }
}
