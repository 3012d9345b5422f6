// Stand-in for the mimo SDK's context holder: the running application's context.
package app.sdk.ads.common.base.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ContextHolder {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
