// Stand-in for the mimo SDK's context holder: the running application's context.
package app.common;

import android.app.ActivityThread;
import android.content.Context;

public class AppContext {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
