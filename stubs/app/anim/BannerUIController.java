// Stand-in for the mimo SDK's banner UI controller (classic templates): the shared steps of BaseBannerUIController with the classic banner's click handler, show monitor and exposure check.
package app.anim;

import android.content.Context;
import android.widget.ViewFlipper;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.banner.view.BannerAdView;
import app.toast.DismissTask;
import app.widget.CloseView;
import sdk.core.ad.AdDownloadHandler;

public class BannerUIController extends BaseBannerUIController<BannerAdView> implements BannerAdView.BannerViewListener {
    public final Context hostContext;
    public final AdDownloadHandler<BaseAdInfo> adClickHandler;
    public long loadStartTime;
    public float viewScale = 1.0f;
    public CloseView closeView;
    public DismissTask dismissTask;

    public BannerUIController(Context context, Object store) {
        super(context);
        this.hostContext = context;
        this.adClickHandler = new AdDownloadHandler<>(context, store);
    }

    @Override
    protected Runnable exposureCheck() {
        return dismissTask;
    }

    @Override
    protected ViewFlipper flipper() {
        return currentAdView.flipper;
    }
}
