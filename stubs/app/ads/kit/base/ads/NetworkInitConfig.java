// Stand-in for the PPS kit network init settings (pool size and timeouts), which nothing here reads.
package app.ads.kit.base.ads;

public class NetworkInitConfig extends NetworkConfig {
    public NetworkInitConfig(int poolSize, int connectTimeout, int readTimeout) {
    }
}
