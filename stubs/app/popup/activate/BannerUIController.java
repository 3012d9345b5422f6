// Stand-in for the mimo SDK's banner UI controller (template banners): holds the shown ad, its activity, container, listener, click handler and tracker, and starts the exposure check once the banner is on screen.
package app.popup.activate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import app.banner.view.BannerAdView2;
import app.exposure.ExposureChecker;
import app.monitor.ShowMonitorView;
import app.util.track.AdTracker;
import app.widget.CloseView;
import sdk.core.ad.AdDownloadHandler;

public class BannerUIController implements BannerAdView2.BannerViewListener, CloseView.OnShownListener {

    public static class EventTracker {
        public void track(AdEvent event, BaseAdInfo adInfo, Object touch) {
            AdTracker.track(adInfo == null ? null : adInfo.getUpId(), adInfo, event.name(), event.value(),
                    System.currentTimeMillis(), touch == null ? "" : touch.toString());
        }
    }

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdDownloadHandler<BaseAdInfo> clickHandler;
    public final EventTracker eventTracker = new EventTracker();
    public Activity activity;
    public BaseAdInfo adInfo;
    public BannerAd.BannerInteractionListener currentListener;
    public ViewGroup container;
    public BannerAdView2 currentAdView;
    public boolean switchWithAnimation;
    public long loadExtra;
    public float scale = 1.0f;
    // The share of the container that must be on screen to count as shown.
    public float exposureConfig = 0.5f;
    public ShowMonitorView showMonitorView;
    public ExposureChecker exposureChecker;

    public BannerUIController(Context context, Object store) {
        this.context = context;
        this.clickHandler = new AdDownloadHandler<>(context, store);
    }

    public void onViewCreateFailed() {
        MimoAdError error = MimoAdError.ERROR_3001;
        if (currentListener != null) {
            currentListener.onRenderFail(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    @Override
    public void onShown() {
        if (exposureChecker != null) {
            handler.post(exposureChecker);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (container != null) {
            container.removeAllViews();
        }
        if (currentAdView != null && currentAdView.viewFlipper != null) {
            currentAdView.viewFlipper.stopFlipping();
        }
        currentAdView = null;
    }
}
