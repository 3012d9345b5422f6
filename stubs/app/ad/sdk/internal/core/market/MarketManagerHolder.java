// Stand-in for the mimo SDK's market-manager holder: one shared MarketManager.
package app.ad.sdk.internal.core.market;

import appstore.client.download.MarketManager;

public class MarketManagerHolder {
    private static final MarketManagerHolder INSTANCE = new MarketManagerHolder();

    public final MarketManager marketManager = new MarketManager();

    public static MarketManagerHolder getInstance() {
        return INSTANCE;
    }
}
