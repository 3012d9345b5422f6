// Stand-in for the PPS kit config-changed notice: logs the new config hash.
package ad.content.cache.kit.content.handler;

import android.util.Log;

import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;

public class ConfigChangedTask implements Runnable {
    private final ConfigSpHandler sp;

    public ConfigChangedTask(ConfigSpHandler sp) {
        this.sp = sp;
    }

    @Override
    public void run() {
        Log.i("ConfigChangedTask", "kit config changed, sha256 " + sp.癵籲簾龘龘齇齇鱅().getString("sha256", ""));
    }
}
