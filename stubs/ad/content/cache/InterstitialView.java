// Stand-in for the PPS kit interstitial view type.
package ad.content.cache;

public interface InterstitialView {
}
