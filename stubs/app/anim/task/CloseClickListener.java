// Stand-in for the mimo SDK's banner close button: removes the banner, tracks the close and tells the host.
package app.anim.task;

import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import app.anim.BannerUIController;
import app.banner.view.BannerAdView;

public class CloseClickListener implements View.OnClickListener {
    public final BannerAdView adView;

    public CloseClickListener(BannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (adView.flipper != null) {
            adView.flipper.stopFlipping();
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView.viewListener instanceof BannerUIController) {
            BannerUIController controller = (BannerUIController) adView.viewListener;
            controller.eventTracker.trackEvent(AdEvent.CLOSE, controller.adInfo, null);
            if (controller.currentListener != null) {
                controller.currentListener.onAdDismiss();
            }
        }
    }
}
