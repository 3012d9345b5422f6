// Stand-in for the PPS kit TV launcher-managed app list: keeps it in SharedPreferences.
package ad.content.cache.kit.content.handler;

import android.content.Context;

public class LsdMgtHandler {
    private final Context context;

    public LsdMgtHandler(Context context) {
        this.context = context;
    }

    public void setLsdMgtApk(String apks) {
        context.getSharedPreferences("ppskit_tv_sp", Context.MODE_PRIVATE).edit().putString("lsd_mgt_apk", apks).commit();
    }
}
