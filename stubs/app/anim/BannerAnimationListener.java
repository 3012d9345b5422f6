// Stand-in for the mimo SDK's banner switch-animation listener under the name the classic banner calls: renbezo's BannerAnimationListener does the work.
package app.anim;

import app.banner.view.BannerAdView;
import misadex.core.internal.common.base.banner.impl.ClassicBannerController;

public class BannerAnimationListener extends renbezo.core.internal.common.banner.impl.BannerAnimationListener {
    public BannerAnimationListener(BannerUIController controller, BannerAdView view) {
        super((ClassicBannerController) controller, view);
    }
}
