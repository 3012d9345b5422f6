// Stand-in for the PPS kit interstitial view; the nested type is the view's obfuscated listener.
package com.huawei.openalliance.ad.ppskit.views;

public class PPSInterstitialView {
    public static class u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e {
    }
}
