// Stand-in for the mimo SDK's dimension helper: dp to pixels.
package app.common.display;

import android.content.Context;

public class DimenUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
