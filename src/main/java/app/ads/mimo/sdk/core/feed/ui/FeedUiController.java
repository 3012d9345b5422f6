/*
 * Holds the state for showing one feed video ad: its ad info, view tree, click handler, feedback
 * store and optional interaction listener. bindViews inflates the layout and passes the mute flag
 * and adInfo to the video view, reading both at call time. It also wires the video callbacks:
 * video events reach the listener, clicks go through the click handler and are recorded, and
 * dismissal clears the container, records CLOSE and calls destroy. destroy releases the click
 * handler, drops any pending dismiss task and unregisters the lifecycle callbacks.
 */
package app.ads.mimo.sdk.core.feed.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.video.feed.FeedVideoView;
import com.miui.zeus.mimo.sdk.view.EventRecordFrameLayout;

import app.toast.DismissTask;
import app.popup.activate.ActivatePrefs;
import app.ads.mimo.sdk.core.feedback.FeedbackStore;
import app.ads.mimo.sdk.core.common.AppContext;
import app.ads.mimo.sdk.core.common.Logger;
import lib.mimo.sdk.ad.click.handler.ClickHandler;

public class FeedUiController {
    public ClickHandler<BaseAdInfo> clickHandler;
    public BaseAdInfo adInfo;
    public ViewGroup container;
    public View rootView;
    public FeedVideoView videoView;
    public EventRecordFrameLayout eventLayout;
    public FeedbackStore<BaseAdInfo> feedbackStore;
    public FeedAd.FeedInteractionListener interactionListener;
    /**
     * Copied onto the video view only in bindViews; changing it later does not affect a view that
     * is already bound.
     */
    public boolean videoMute = true;
    public boolean paused = false;

    public Handler handler;
    public DismissTask dismissTask;

    public Activity activity;

    /**
     * Set to null once unregistered, so a later destroy does not unregister it again.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public FeedUiController() {
        // Initialization must run before appContext is read for the feedback store and click
        // handler.
        AppContext.initialize();
        feedbackStore = new FeedbackStore<>(
            AppContext.appContext, "mimosdk_adfeedback"
        );
        clickHandler = new ClickHandler<>(
            AppContext.appContext, feedbackStore
        );
        // Bound to the main looper, so anything posted here runs on the UI thread whichever thread
        // built the controller.
        handler = new Handler(Looper.getMainLooper());
    }

    public void destroy() {
        if (clickHandler != null) {
            clickHandler.release();
        }
        if (dismissTask != null) {
            handler.removeCallbacks(dismissTask);
        }
        unregisterActivityLifecycleCallbacks();
        // Clearing the activity ends this controller's reference to it once the ad is torn down.
        activity = null;
    }

    void unregisterActivityLifecycleCallbacks() {
        Application app = AppContext.getApplication();
        // Without an application nothing can be unregistered, and lifecycleCallbacks stays set.
        if (app == null) {
            Logger.warn(
                "FeedUIController",
                "unRegisterActivityLifecycleCallbacks application == null"
            );
            return;
        }
        final Application.ActivityLifecycleCallbacks lifecycle = lifecycleCallbacks;
        if (lifecycle == null) {
            return;
        }
        app.unregisterActivityLifecycleCallbacks(lifecycle);
        lifecycleCallbacks = null;
    }

    public final void bindViews() {
        AppContext.initialize();
        // Layout and ids are resolved by name through ActivatePrefs. Each call replaces rootView,
        // eventLayout and videoView with fresh instances.
        rootView = ActivatePrefs.inflate(AppContext.appContext, ActivatePrefs.layoutOf("mimo_feed_video"));
        eventLayout = rootView.findViewById(ActivatePrefs.idOf("mimo_feed_erlayout"));
        videoView = rootView.findViewById(ActivatePrefs.idOf("mimo_feed_video"));
        videoView.setVideoMute(videoMute);
        videoView.a(adInfo);
        videoView.setInteractionListener(new FeedVideoView.f() {
            @Override
            public void onVideoStart() {
                if (interactionListener != null) {
                    interactionListener.onVideoStart();
                }
            }

            // Called when the ad is dismissed
            @Override
            public void a() {
                Logger.debug("FeedUIController", "onAdDismiss");
                if (interactionListener != null) {
                    interactionListener.onAdClosed();
                }
                // removeAllViews drops every child of the container, not only this ad's root view.
                if (container != null) {
                    container.removeAllViews();
                }
                trackAdEvent(AdEvent.CLOSE);
                // destroy runs after CLOSE is recorded, so the close is logged before the handler
                // and callbacks are released.
                destroy();
            }

            @Override
            public void onVideoPause() {
                if (interactionListener != null) {
                    interactionListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (interactionListener != null) {
                    interactionListener.onVideoResume();
                }
            }

            // Called when the ad view is clicked
            @Override
            public void a(View view) {
                final ClickAreaType clickArea = ActivatePrefs.clickAreaOf(view);
                // A click the handler rejects for this ad and area produces no handling, no record
                // and no listener call.
                if (!clickHandler.canHandleClick(adInfo, clickArea)) {
                    return;
                }
                Logger.debug("FeedUIController", "onAdClicked");
                clickHandler.handleClick(adInfo, clickArea);
                // The click is handled first, then recorded, and the listener is told last.
                trackAdEvent(AdEvent.CLICK);
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }
        });
    }

    public final void trackAdEvent(final AdEvent event) {
        Logger.info("FeedUIController", "trackAdEvent ", event.name(), ",", event.value());
        // Only CLICK carries view event info, taken from eventLayout, which is non-null only after
        // bindViews has run.
        if (event == AdEvent.CLICK) {
            feedbackStore.record(event, adInfo, eventLayout.getViewEventInfo());
        } else {
            feedbackStore.record(event, adInfo, null);
        }
    }
}
