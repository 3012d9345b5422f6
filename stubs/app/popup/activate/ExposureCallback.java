// Stand-in for the mimo SDK's template-banner exposure callback under the name the template banner calls: renbezo's BannerShowCallback does the work.
package app.popup.activate;

import misadex.core.internal.common.base.banner.impl.TemplateBannerController;
import renbezo.core.internal.common.banner.impl.BannerShowCallback;

public class ExposureCallback extends BannerShowCallback {
    public ExposureCallback(BannerUIController controller) {
        super((TemplateBannerController) controller);
    }
}
