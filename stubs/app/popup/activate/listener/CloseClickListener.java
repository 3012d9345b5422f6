// Stand-in for the mimo SDK's template-banner close button: removes the banner, tracks the close and tells the host.
package app.popup.activate.listener;

import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import app.banner.view.TemplateBannerAdView;
import app.popup.activate.BannerUIController;

public class CloseClickListener implements View.OnClickListener {
    public final TemplateBannerAdView adView;

    public CloseClickListener(TemplateBannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.viewFlipper != null) {
            adView.viewFlipper.stopFlipping();
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView.viewListener instanceof BannerUIController) {
            BannerUIController controller = (BannerUIController) adView.viewListener;
            controller.eventTracker.track(AdEvent.CLOSE, controller.adInfo, null);
            if (controller.currentListener != null) {
                controller.currentListener.onAdDismiss();
            }
        }
    }
}
