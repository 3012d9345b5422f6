// Stand-in for the market SDK's context holder: the running application.
package appstore.client.download.env;

import android.app.ActivityThread;
import android.content.Context;

public class ContextHolder {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
