// Stand-in for the Xiaomi mimo ad SDK: the banner ad's listener interfaces.
package com.miui.zeus.mimo.sdk;

public class BannerAd {

    public interface BannerInteractionListener {
        void onAdClick();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String errorMsg);
    }

    public interface BannerLoadListener {
        void onAdLoadFailed(int errorCode, String errorMsg);

        void onBannerAdLoadSuccess();
    }
}
