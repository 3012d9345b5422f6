// Stand-in for the PPS kit per-app config store: keeps the app config and server store in SharedPreferences.
package ad.content.cache.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.ppskit.beans.server.AppConfigRsp;

import ad.content.cache.ConfigRequestResult;

public class AppConfigDao implements ConfigRequestResult {
    private static AppConfigDao instance;
    public final Object lock = new Object();
    private final Context context;

    private AppConfigDao(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigRequestResult getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfigDao(context);
        }
        return instance;
    }

    public SharedPreferences getPrefs(String app) {
        return context.getSharedPreferences("hiad_app_config_" + app, Context.MODE_PRIVATE);
    }

    public String getServerStore(String app) {
        synchronized (lock) {
            return getPrefs(app).getString("server_store", "");
        }
    }

    public void setServerStore(String app, String serverStore) {
        if (serverStore == null) {
            return;
        }
        synchronized (lock) {
            getPrefs(app).edit().putString("server_store", serverStore).commit();
        }
    }

    public void update(String app, AppConfigRsp rsp, boolean onlyTime) {
        synchronized (lock) {
            SharedPreferences.Editor editor = getPrefs(app).edit();
            editor.putLong("config_refresh_last_time", System.currentTimeMillis());
            if (!onlyTime) {
                editor.putString("app_config", new Gson().toJson(rsp));
            }
            editor.commit();
        }
    }
}
