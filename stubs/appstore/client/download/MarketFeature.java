// Stand-in for the market SDK's feature flags: the float card is supported when the market app is installed.
package appstore.client.download;

import app.ad.sdk.internal.core.util.device.ScreenUtils;
import appstore.client.download.env.ContextHolder;

public enum MarketFeature {
    FLOAT_CARD;

    public boolean isSupported() {
        return ScreenUtils.isAppInstalled(ContextHolder.getContext(), "com.xiaomi.market");
    }
}
