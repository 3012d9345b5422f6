// Stand-in for the mimo SDK's market download helper: the market URIs started per app id, and the install-result receiver registered on the given context.
package adsdk.internal.core.common.base.apk;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApkCleanupTask {
    public static final Map<String, String> downloadCache = new ConcurrentHashMap<>();

    public final Context bridge;
    public BroadcastReceiver receiver;

    public ApkCleanupTask(Context context) {
        this.bridge = context;
    }

    // Unregisters the install-result receiver.
    public void clear() {
        if (receiver != null) {
            bridge.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
