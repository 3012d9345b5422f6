// Stand-in joining the template banner's name for its exposure callback to the SDK piece in renbezo that does the work.
package app.popup.activate;

import misadex.core.internal.common.base.banner.impl.DoubleRef;
import renbezo.core.internal.common.banner.impl.BannerShowCallback;

public class ExposureCallback extends BannerShowCallback {
    public ExposureCallback(BannerUIController controller) {
        super((DoubleRef) controller);
    }
}
