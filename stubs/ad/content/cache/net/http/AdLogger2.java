// Stand-in for the PPS kit logger under the name this package calls: ad.content.cache.AdLogger2 writes to logcat.
package ad.content.cache.net.http;

public final class AdLogger2 extends ad.content.cache.AdLogger2 {
}
