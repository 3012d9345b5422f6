// Stand-in for what the mimo SDK's two banner UI controllers (classic templates: app.anim, template banners: app.popup.activate) share: the shown ad and banner, container, listener and tracker; the exposure check once the banner is on screen; the release.
package app.anim;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import app.utils.tracker.AdTracker;
import app.widget.CloseView;

public abstract class BaseBannerUIController<V> implements CloseView.OnShownListener {

    public static class EventTracker {
        // The classic banner calls trackEvent, the template banner track.
        public void trackEvent(AdEvent event, BaseAdInfo adInfo, Object touch) {
            track(event, adInfo, touch);
        }

        public void track(AdEvent event, BaseAdInfo adInfo, Object touch) {
            AdTracker.track(adInfo == null ? null : adInfo.getUpId(), adInfo, event.name(), event.value(),
                    System.currentTimeMillis(), touch == null ? "" : touch.toString());
        }
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EventTracker eventTracker = new EventTracker();
    public BaseAdInfo adInfo;
    public BannerAd.BannerInteractionListener currentListener;
    public ViewGroup container;
    public V currentAdView;
    public boolean switchWithAnimation;

    protected BaseBannerUIController(Context context) {
        this.context = context;
    }

    // The exposure check that the monitor view starts, and the image flipper of the shown banner.
    protected abstract Runnable exposureCheck();

    protected abstract ViewFlipper flipper();

    public void onViewCreateFailed() {
        MimoAdError error = MimoAdError.ERROR_3001;
        if (currentListener != null) {
            currentListener.onRenderFail(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    // The monitor view is attached: check the exposure once the layout has run.
    @Override
    public void onShown() {
        if (exposureCheck() != null) {
            handler.post(exposureCheck());
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            container.removeAllViews();
        }
        if (currentAdView != null && flipper() != null) {
            flipper().stopFlipping();
        }
        currentAdView = null;
    }
}
