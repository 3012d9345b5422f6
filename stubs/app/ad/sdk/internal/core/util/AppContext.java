// Stand-in for the mimo SDK's main-thread handler holder.
package app.ad.sdk.internal.core.util;

import android.os.Handler;
import android.os.Looper;

public class AppContext {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
