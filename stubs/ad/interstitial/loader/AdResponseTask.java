// Stand-in for the mimo SDK's interstitial load task: takes the first ad and downloads its image, video and icon.
package ad.interstitial.loader;

import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.util.List;

import ad.sdk.core.base.internal.common.ThreadPoster;
import ad.sdk.core.base.internal.common.error.AdLoadError;

public class AdResponseTask implements Runnable {
    private final InterstitialAdImpl owner;
    private final List<BaseAdInfo> ads;

    public AdResponseTask(InterstitialAdImpl owner, List<BaseAdInfo> ads) {
        this.owner = owner;
        this.ads = ads;
    }

    @Override
    public void run() {
        if (ads == null || ads.isEmpty() || ads.get(0) == null) {
            ThreadPoster.post(new LoadFailedTask(owner, new AdLoadError(MimoAdError.ERROR_2001)));
            return;
        }
        BaseAdInfo ad = ads.get(0);
        owner.mAdInfo = ad;
        // A resource the ad does not have counts as ready.
        owner.mAssetImageReady = TextUtils.isEmpty(ad.getAssetImageUrl());
        owner.mAssetVideoReady = TextUtils.isEmpty(ad.getVideoUrl());
        owner.mIconReady = TextUtils.isEmpty(ad.getIconUrl());
        owner.notifyIfReady();
        for (String url : new String[]{ad.getAssetImageUrl(), ad.getVideoUrl(), ad.getIconUrl()}) {
            if (!TextUtils.isEmpty(url)) {
                owner.downloadResource(url);
            }
        }
    }
}
