// Stand-in for the mimo SDK's five-elements link listener: opens the privacy or permission page of the template banner's app.
package app.popup.activate.listener;

import com.miui.zeus.mimo.sdk.view.MimoTemplateFiveElementsView;

import app.banner.view.BannerAdView2;

public class BannerShowCallback implements MimoTemplateFiveElementsView.OnItemClickListener {
    public final BannerAdView2 adView;

    public BannerShowCallback(BannerAdView2 adView) {
        this.adView = adView;
    }

    @Override
    public void onItemClick(String url) {
        BannerAdView2.openWebActivity(adView, url);
    }
}
