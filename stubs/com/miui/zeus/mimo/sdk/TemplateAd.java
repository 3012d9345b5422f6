// Stand-in for the mimo SDK's template ad: its load and interaction listeners.
package com.miui.zeus.mimo.sdk;

public class TemplateAd {
    public interface TemplateAdLoadListener {
        void onAdLoaded();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdRenderFailed(int errorCode, String errorMsg);
    }
}
