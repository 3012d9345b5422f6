// Stand-in for the mimo SDK's banner UI controller (template banners): the shared steps of app.anim.BaseBannerUIController with the template banner's activity, click handler, show monitor and exposure check.
package app.popup.activate;

import android.app.Activity;
import android.content.Context;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.anim.BaseBannerUIController;
import app.banner.view.TemplateBannerAdView;
import app.exposure.ExposureChecker;
import app.monitor.ShowMonitorView;
import sdk.core.ad.AdDownloadHandler;

public class BannerUIController extends BaseBannerUIController<TemplateBannerAdView> implements TemplateBannerAdView.BannerViewListener {
    public final AdDownloadHandler<BaseAdInfo> clickHandler;
    public Activity activity;
    public long loadExtra;
    public float scale = 1.0f;
    // The share of the container that must be on screen to count as shown.
    public float exposureConfig = 0.5f;
    public ShowMonitorView showMonitorView;
    public ExposureChecker exposureChecker;

    public BannerUIController(Context context, Object store) {
        super(context);
        this.clickHandler = new AdDownloadHandler<>(context, store);
    }

    @Override
    protected Runnable exposureCheck() {
        return exposureChecker;
    }

    @Override
    protected ViewFlipper flipper() {
        return currentAdView.viewFlipper;
    }
}
