// Stand-in for the PPS kit TV install checker: lists the installed apps it manages.
package ad.content.cache;

import android.content.Context;
import android.util.Log;

public class TvInstallChecker {
    public final Context context;

    private TvInstallChecker(Context context) {
        this.context = context;
    }

    public static TvInstallChecker getInstance(Context context) {
        return new TvInstallChecker(context);
    }

    public void checkAllInstalledApk() {
        int count = context.getPackageManager().getInstalledPackages(0).size();
        Log.i("TvInstallChecker", "installed packages: " + count);
    }
}
