/*
 * Holds the shared state for one feed ad's display: the loaded ad info, a feedback store and
 * action handler built on the application context, and the app's interaction listener. The click
 * and show listeners read this state and report events through trackAdEvent, which logs each event
 * and records it against the current ad info.
 */
package ad.nativead.impl;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adaction.AdActionHandler;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import app.toast.DismissTask;
import ad.feedback.FeedbackStore;

import ad.util.Logger;
import ad.util.AppContext;

/**
 * 处理 feed 的广告展现
 */
public class FeedUiController {

    /**
     * These fields are public and written by collaborators; NativeAdLoadCallback sets adInfo only after a
     * successful load, so it stays null before then.
     */
    public FeedbackStore<BaseAdInfo> feedbackStore;
    public View view;
    public BaseAdInfo adInfo;
    public NativeAd.NativeAdInteractionListener interactionListener;
    public AdActionHandler<BaseAdInfo> actionHandler;
    public DismissTask dismissTask;
    public Handler mainHandler;

    public FeedUiController() {
        // This runs first because the store and the action handler below both take
        // AppContext.appContext.
        AppContext.ensureInitialized();
        feedbackStore = new FeedbackStore<>(AppContext.appContext,
                "mimosdk_adfeedback");
        actionHandler = new AdActionHandler<>(AppContext.appContext, feedbackStore);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void trackAdEvent(AdEvent ad) {
        Logger.info("NativeAdUIController", "trackAdEvent ", ad.name(), ",", ad.value());
        feedbackStore.record(ad, adInfo, null);
    }
}
