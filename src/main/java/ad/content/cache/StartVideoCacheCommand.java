/*
 * Command registered as "startVideoCache" that, when executed, logs and starts the shared video
 * cache with the value 100, ignoring its caller, version, parameter and callback arguments.
 */
package ad.content.cache;

import android.content.Context;

import com.huawei.android.hms.ppskit.g;

public class StartVideoCacheCommand extends BaseCommand {
    public StartVideoCacheCommand() {
        super("startVideoCache");
    }

    @Override
    public void execute(Context context, String caller, String sdkVersion, String param, g callback) {
        AdLogger2.info("CmdStartVideoCache", "stopCache");
        VideoCacheManager.getInstance(context).startCache(100);
    }
}
