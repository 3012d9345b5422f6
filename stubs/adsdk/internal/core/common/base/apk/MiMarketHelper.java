// Stand-in for the mimo SDK's market download helper: the market URIs started per app id, and the install-result receiver registered on the given context.
package adsdk.internal.core.common.base.apk;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MiMarketHelper {
    public static final Map<String, String> downloadCache = new ConcurrentHashMap<>();

    public final Context context;
    public BroadcastReceiver receiver;

    public MiMarketHelper(Context context) {
        this.context = context;
    }

    // Unregisters the install-result receiver.
    public void clear() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
