// Stand-in for the ad SDK's size helper: dp to pixels on the device's density.
package com.talrevo.base.ybuts;

import android.content.res.Resources;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
