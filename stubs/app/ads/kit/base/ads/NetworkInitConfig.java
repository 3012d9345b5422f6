// Stand-in for the PPS kit network init settings: pool size and timeouts.
package app.ads.kit.base.ads;

public class NetworkInitConfig extends NetworkConfig {
    public final int poolSize;
    public final int connectTimeout;
    public final int readTimeout;

    public NetworkInitConfig(int poolSize, int connectTimeout, int readTimeout) {
        this.poolSize = poolSize;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
