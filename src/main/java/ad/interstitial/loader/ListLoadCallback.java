package ad.interstitial.loader;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;

import app.mimo.server.AdLoadListener;
import ad.sdk.core.base.internal.common.AdExecutors;
import ad.sdk.core.base.internal.common.error.AdLoadError;

/**
 * Hands the loaded ad list to AdResponseTask on AdExecutors.executor. Server errors go straight to the
 * owner's listener.
 */
public class ListLoadCallback implements AdLoadListener {
    public final InterstitialAdImpl owner;

    public ListLoadCallback(InterstitialAdImpl impl) { owner = impl; }

    @Override
    public void onLoaded(List<BaseAdInfo> ads) {
        AdExecutors.executor.submit(new AdResponseTask(owner, ads));
    }

    @Override
    public void onError(AdLoadError err) {
        InterstitialAdImpl.notifyLoadFailed(owner, err);
    }
}
