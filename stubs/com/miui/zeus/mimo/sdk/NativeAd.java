// Stand-in for the mimo SDK's native (feed) ad: its load and interaction listeners.
package com.miui.zeus.mimo.sdk;

import ad.nativead.impl.NativeAdDataImpl;

public class NativeAd {
    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdDataImpl adData);

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdClick();

        void onAdShow();
    }
}
