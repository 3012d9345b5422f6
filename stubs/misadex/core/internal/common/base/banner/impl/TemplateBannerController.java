// Stand-in for the mimo SDK's template banner controller as the banner ad piece holds it: the template controller plus the show time and carousel interval.
package misadex.core.internal.common.base.banner.impl;

import android.content.Context;

import app.popup.activate.BannerUIController;
import misadex.core.internal.common.base.storage.Store;

public class TemplateBannerController extends BannerUIController {
    public long lastShowTime;
    public float refreshInterval;

    public TemplateBannerController(Context context, Store store) {
        super(context, store);
    }
}
