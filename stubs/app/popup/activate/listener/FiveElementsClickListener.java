// Stand-in for the mimo SDK's five-elements link listener: opens the privacy or permission page of the template banner's app.
package app.popup.activate.listener;

import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;

import app.banner.view.TemplateBannerAdView;

public class FiveElementsClickListener implements MimoTemplateFiveElementsView.OnItemClickListener {
    public final TemplateBannerAdView adView;

    public FiveElementsClickListener(TemplateBannerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onItemClick(String url) {
        TemplateBannerAdView.openWebActivity(adView, url);
    }
}
