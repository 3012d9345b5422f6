// Stand-in for the mimo SDK's banner update step: builds the next banner, which slides in over the current one.
package misadex.core.internal.common.base.banner.impl;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import app.banner.view.BannerAdView;
import misadex.core.internal.common.base.util.Logger;

public class BannerUpdateTask implements Runnable {
    public final ClassicBannerController request;
    public final BaseAdInfo info;

    public BannerUpdateTask(ClassicBannerController request, BaseAdInfo info) {
        this.request = request;
        this.info = info;
    }

    @Override
    public void run() {
        try {
            request.switchWithAnimation = true;
            BannerAdView view = new BannerAdView(request.context);
            view.setViewListener(request);
            view.setAdInfo(info);
            request.adInfo = info;
        } catch (Exception e) {
            Logger.d("BannerUIController", "Failed to update view", e);
            request.onViewCreateFailed();
        }
    }
}
