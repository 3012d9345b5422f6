// Stand-in for the mimo SDK's banner controller as the banner ad piece holds it: the classic-template controller plus the show time and carousel interval.
package misadex.core.internal.common.base.banner.impl;

import android.content.Context;

import app.anim.BannerUIController;
import misadex.core.internal.common.base.storage.Store;

public class ClassicBannerController extends BannerUIController {
    public long lastShowTime;
    public float refreshInterval;

    public ClassicBannerController(Context context, Store store) {
        super(context, store);
    }
}
