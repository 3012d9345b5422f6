// Stand-in for the PPS kit exsplash switch-off: clears the exsplash values of the config.
package ad.content.cache.kit.content.utils;

import android.content.Context;

public class ExsplashTask implements Runnable {
    private final Context context;

    public ExsplashTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.getSharedPreferences("ppskit_exsplash_sp", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
