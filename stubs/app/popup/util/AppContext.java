// Stand-in for the mimo SDK's context holder: takes the running application's context.
package app.popup.util;

import android.app.ActivityThread;
import android.content.Context;

public class AppContext {
    public static Context context;

    public static void init() {
        context = ActivityThread.currentApplication();
    }

    public static Context getContext() {
        init();
        return context;
    }
}
