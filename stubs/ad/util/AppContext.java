// Stand-in for the mimo SDK's application-context holder: takes the running application's context.
package ad.util;

import android.app.ActivityThread;
import android.content.Context;

public class AppContext {
    public static Context appContext;

    public static void ensureInitialized() {
        if (appContext == null) {
            appContext = ActivityThread.currentApplication();
        }
    }
}
