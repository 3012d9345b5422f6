// Stand-in joining the banner view's name for its switch-animation listener to the SDK piece in renbezo that does the work.
package app.anim;

import app.banner.view.BannerAdView;
import misadex.core.internal.common.base.banner.impl.AdRequestInfo;

public class BannerAnimationListener extends renbezo.core.internal.common.banner.impl.BannerAnimationListener {
    public BannerAnimationListener(BannerUIController controller, BannerAdView view) {
        super((AdRequestInfo) controller, view);
    }
}
