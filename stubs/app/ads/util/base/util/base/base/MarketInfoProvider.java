// Stand-in for the HMS app-market info source: the market package, with no signing digest known here.
package app.ads.util.base.util.base.base;

import android.content.Context;

import java.util.Collections;

public final class MarketInfoProvider {
    public static MarketInfo get(Context context) {
        return new MarketInfo("com.huawei.appmarket", Collections.emptyList());
    }
}
