// Stand-in for the mimo SDK's popup settings, which the ad server would send: with none, every package may get the popup.
package app.popup.util.config;

import android.content.Context;

public class PopupConfig {
    public static boolean isAllowedToShowPopup(Context context, String packageName) {
        return packageName != null;
    }
}
