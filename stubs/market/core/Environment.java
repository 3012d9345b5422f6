// Stand-in for the market SDK's environment: the update server's base URLs per environment.
package market.core;

public enum Environment {
    // The update server is not rebuilt; the settings "market.update.url" and "market.update.global.url" point at one.
    PRODUCT(System.getProperty("market.update.url", "http://127.0.0.1/autoupdate/"),
            System.getProperty("market.update.global.url", "http://127.0.0.1/global/autoupdate/"));

    public final String baseUrl;
    public final String globalBaseUrl;

    Environment(String baseUrl, String globalBaseUrl) {
        this.baseUrl = baseUrl;
        this.globalBaseUrl = globalBaseUrl;
    }
}
