// Stand-in for the mimo SDK's bannerD auto-hide step: hides the summary line, leaving picture and button.
package app.anim.task;

import android.view.View;

import app.banner.view.BannerAdView;

public class AutoHideTask implements Runnable {
    public final BannerAdView adView;

    public AutoHideTask(BannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        if (adView.summaryText != null) {
            adView.summaryText.setVisibility(View.GONE);
        }
    }
}
