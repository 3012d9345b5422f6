// Stand-in for the mimo SDK's banner UI controller (classic templates): holds the shown ad, its container, listener, click handler and tracker, and starts the exposure check once the banner is on screen.
package app.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import app.banner.view.BannerAdView;
import app.listener.AdClickListener;
import app.toast.DismissTask;
import app.utils.tracker.AdTracker;
import app.widget.CloseView;
import sdk.core.ad.AdDownloadHandler;

public class BannerUIController implements BannerAdView.AdLoadHolder, CloseView.OnShownListener {

    public static class EventTracker {
        public void trackEvent(AdEvent event, BaseAdInfo adInfo, AdClickListener touch) {
            AdTracker.track(adInfo == null ? null : adInfo.getUpId(), adInfo, event.name(), event.value(),
                    System.currentTimeMillis(), touch == null ? "" : touch.toString());
        }
    }

    public final Context context;
    public final Context hostContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdDownloadHandler<BaseAdInfo> adClickHandler;
    public final EventTracker eventTracker = new EventTracker();
    public BaseAdInfo adInfo;
    public BannerAd.BannerInteractionListener currentListener;
    public ViewGroup container;
    public BannerAdView currentAdView;
    public boolean switchWithAnimation;
    public long loadStartTime;
    public float viewScale = 1.0f;
    public CloseView closeView;
    public DismissTask dismissTask;

    public BannerUIController(Context context, Object store) {
        this.context = context;
        this.hostContext = context;
        this.adClickHandler = new AdDownloadHandler<>(context, store);
    }

    public void onViewCreateFailed() {
        MimoAdError error = MimoAdError.ERROR_3001;
        if (currentListener != null) {
            currentListener.onRenderFail(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    // The monitor view is attached: check the exposure once the layout has run.
    @Override
    public void onShown() {
        if (dismissTask != null) {
            handler.post(dismissTask);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            container.removeAllViews();
        }
        if (currentAdView != null && currentAdView.flipper != null) {
            currentAdView.flipper.stopFlipping();
        }
        currentAdView = null;
    }
}
