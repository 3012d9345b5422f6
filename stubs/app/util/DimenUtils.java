// Stand-in for the mimo SDK's screen helpers: dp to pixels and the screen width.
package app.util;

import android.content.Context;

public class DimenUtils {
    public static class ScreenUtils {
        public static float dp(Context context, float dp) {
            return dp * context.getResources().getDisplayMetrics().density;
        }

        public static int getScreenWidth(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}
