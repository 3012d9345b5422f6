// Stand-in for the mimo SDK's interstitial template types.
package com.miui.zeus.mimo.sdk.ad.interstitial;

public enum InterstitialTemplateType {
    TEMPLATE_GH, TEMPLATE_DEFAULT_GH
}
