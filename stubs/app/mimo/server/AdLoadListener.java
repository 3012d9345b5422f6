// Stand-in for the mimo SDK's ad-load callback: each SDK piece overrides its own pair of methods, so every method does nothing unless overridden.
package app.mimo.server;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

public interface AdLoadListener {
    default void onLoaded(List<BaseAdInfo> ads) {
    }

    default void onError(ad.sdk.core.base.internal.common.error.AdLoadError error) {
    }

    default void onAdLoaded(List<BaseAdInfo> ads) {
    }

    default void onAdLoadError(ad.util.error.AdLoadError error) {
    }

    default void onAdsLoaded(List<BaseAdInfo> ads) {
    }

    default void onLoadError(ad.utils.error.AdLoadError error) {
    }

    default void onSuccess(List<BaseAdInfo> ads) {
    }

    default void onFailure(app.ads.mimo.sdk.core.common.error.AdLoadError error) {
    }

    default void onAdLoadFailed(renbezo.core.internal.common.utils.error.AdLoadError error) {
    }
}
