// Stand-in for the PPS kit interstitial holder: the view it shows.
package ad.content.cache;

public class InterstitialHost {
    public InterstitialView interstitialView;
}
