package ad.nativead.impl;

import com.miui.zeus.mimo.sdk.NativeAd;

public class AdLoadHolder {

    /**
     * Each holder owns its own controller, whose adInfo JsBridge fills.
     */
    public FeedUiController feedUiController = new FeedUiController();
    public NativeAd.NativeAdLoadListener loadListener;
}
