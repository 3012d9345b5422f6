/*
 * Holds one static Context that callers must assign to sContext first; getContext throws
 * IllegalArgumentException while it is still null.
 */
package sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppContext {
    public static Context sContext;

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalArgumentException("sContext is null,should call setContext first!!");
        }
        return sContext;
    }

    public static PackageManager getPackageManager() {
        return sContext.getPackageManager();
    }
}
