// Stand-in for the mimo SDK's popup content: the app's name and icon and how long the popup stays.
package app.sdk.ads.common.base.activate;

import android.graphics.drawable.Drawable;

public class PopupInfo {
    public String appName;
    public Drawable icon;
    public long duration;

    public long getDuration() {
        return duration;
    }
}
