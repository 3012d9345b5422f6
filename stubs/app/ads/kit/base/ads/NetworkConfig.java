// Stand-in for the PPS kit network settings.
package app.ads.kit.base.ads;

public class NetworkConfig {
}
