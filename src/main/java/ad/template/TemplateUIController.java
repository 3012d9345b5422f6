/*
 * Holds the state of one rendered template ad (ad info, view, container, start time, listener) and
 * turns view lifecycle results into feedback records, load tracking events and listener callbacks.
 * The constructor sets up a feedback store and a download handler that shares it. The static
 * notify methods report render success or failure, and showWebActivity opens a landing page from
 * the container's activity. adInfo must be set before any static method runs, because each of them
 * dereferences it.
 */
package ad.template;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import sdk.core.ad.AdDownloadHandler;
import ad.template.view.TemplateWebView;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.view.WebViewActivity;

import app.feedback.FeedbackStore;
import app.popup.activate.ActivatePrefs;
import app.stats.WebStats;
import app.util.AdTracker;
import app.util.AppContext;
import app.util.Logger;

public class TemplateUIController {
    public BaseAdInfo adInfo;
    public TemplateWebView templateView;
    public ViewGroup container;
    /**
     * Passed as the start time of every LOAD tracking event sent by the notify methods.
     */
    public long startTime;
    public TemplateAd.TemplateAdInteractionListener listener;

    public FeedbackStore<BaseAdInfo> feedbackStore;
    public AdDownloadHandler<BaseAdInfo> clickHandler;

    public interface TemplateAdLoadCallback {
    }

    public TemplateUIController() {
        // AppContext must be initialised first because both objects below are built from its
        // appContext; the store name is the same one sent as the config extra to the web activity.
        AppContext.init();
        feedbackStore = new FeedbackStore<>(AppContext.appContext, "mimosdk_adfeedback");
        clickHandler = new AdDownloadHandler<>(AppContext.appContext, feedbackStore);
    }

    public static void notifyViewCreated(final TemplateUIController ctl) {
        Logger.info("TemplateUIController", "notifyViewCreated");
        // The VIEW feedback record and the load_success event are both sent before the listener
        // receives onAdShow.
        ctl.trackAdEvent(AdEvent.VIEW);
        AdTracker.AdEventTracker.track(ctl.adInfo.getUpId(), ctl.adInfo, "LOAD", "load_success", ctl.startTime, "");
        if (ctl.listener != null) {
            ctl.listener.onAdShow();
        }
    }

    public final void trackAdEvent(AdEvent event) {
        Logger.debugAll(
                "TemplateUIController", "trackAdEvent ", event.name(), ",", event.value());
        // Recording is skipped when the public feedbackStore field has been set to null after
        // construction.
        if (feedbackStore != null) {
            feedbackStore.record(event, adInfo, null);
        }
    }

    public static void notifyLoadFailed(final TemplateUIController ctl, final MimoAdError error) {
        Logger.info("TemplateUIController", "notifyLoadFailed error.code=" + error.ERROR_CODE + ",error.msg=" + error.ERROR_MSG);
        // Failure is tracked with the create_view_fail reason before the error code and message
        // are forwarded to the listener.
        AdTracker.AdEventTracker.track(ctl.adInfo.getUpId(), ctl.adInfo, "LOAD", "create_view_fail", ctl.startTime, "createViewFailed");
        if (ctl.listener != null)
            ctl.listener.onAdRenderFailed(error.ERROR_CODE, error.ERROR_MSG);
    }

    public static void showWebActivity(final TemplateUIController ctl, String url) {
        try {
            // Nothing opens for an empty url or a controller with no container, because the
            // activity is looked up from the container; a finished activity is also skipped.
            if (!TextUtils.isEmpty(url) && ctl.container != null) {
                Activity activity = ActivatePrefs.getActivity(ctl.container);
                if (activity != null && ActivatePrefs.isAlive(activity)) {
                    WebStats.onWebOpen(ctl.adInfo.getId(), ctl.adInfo);
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", ctl.adInfo.getId());
                    intent.putExtra("load_url", url);
                    intent.putExtra("config", "mimosdk_adfeedback");
                    activity.startActivity(intent);
                    Logger.verbose("TemplateUIController", "startWebActivity");
                }
            }
        } catch (Exception e) {
            Logger.error("TemplateUIController", "showWebActivity", e);
        }
    }
}
