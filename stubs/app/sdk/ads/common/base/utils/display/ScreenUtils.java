// Stand-in for the mimo SDK's screen helpers: screen width and dp to pixels.
package app.sdk.ads.common.base.utils.display;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
