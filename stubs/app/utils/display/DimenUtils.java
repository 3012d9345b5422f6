// Stand-in for the mimo SDK's screen helper: the screen width in pixels.
package app.utils.display;

import android.content.Context;

public class DimenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
