// Stand-in for the mimo SDK's application-context holder: takes the running application.
package app.ads.mimo.sdk.core.common;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class AppContext {
    public static Context appContext;

    public static void initialize() {
        if (appContext == null) {
            appContext = ActivityThread.currentApplication();
        }
    }

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
