// Stand-in for the mimo SDK's landscape layout step: narrows the template banner to the screen's short side, centred, then shows it.
package app.popup.activate;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import app.banner.view.TemplateBannerAdView;

public class LandscapeLayoutRunnable implements Runnable {
    public final TemplateBannerAdView adView;

    public LandscapeLayoutRunnable(BannerUIController controller, TemplateBannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        DisplayMetrics metrics = adView.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        if (params != null) {
            params.width = Math.min(metrics.widthPixels, metrics.heightPixels);
            adView.setLayoutParams(params);
        }
        adView.setVisibility(View.VISIBLE);
    }
}
