package ad.nativead.impl;

import com.miui.zeus.mimo.sdk.NativeAd;

public class NativeAdImpl {

    /**
     * Each holder owns its own controller, whose adInfo NativeAdLoadCallback fills.
     */
    public FeedUiController feedUiController = new FeedUiController();
    public NativeAd.NativeAdLoadListener loadListener;
}
