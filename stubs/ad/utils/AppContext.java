// Stand-in for the mimo SDK's application-context holder: takes the running application's context.
package ad.utils;

import android.app.ActivityThread;
import android.content.Context;

public class AppContext {
    public static Context context;

    public static void checkInit() {
        if (context == null) {
            context = ActivityThread.currentApplication();
        }
    }
}
