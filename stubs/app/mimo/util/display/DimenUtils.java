// Stand-in for the mimo SDK's screen-size helper: reads the display metrics.
package app.mimo.util.display;

import android.content.Context;

public class DimenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
