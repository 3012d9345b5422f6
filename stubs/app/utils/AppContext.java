// Stand-in for the mimo SDK's context holder: a handler on the main thread.
package app.utils;

import android.os.Handler;
import android.os.Looper;

public class AppContext {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
