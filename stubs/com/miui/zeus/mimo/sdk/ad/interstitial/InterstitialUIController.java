// Stand-in for the mimo SDK's interstitial view controller (classic templates): not rebuilt, holds nothing.
package com.miui.zeus.mimo.sdk.ad.interstitial;

public class InterstitialUIController {
}
