// Stand-in for the market SDK's manager: holds nothing here.
package appstore.client.download;

public class MarketManager {
}
