// Stand-in for the mimo SDK's context holder: the running application and a background handler.
package misadex.core.internal.common.base.util;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class AppContext {
    public static Context context;
    public static Handler bgHandler;

    public static void init() {
        context = ActivityThread.currentApplication();
    }

    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
