// Stand-in for the PPS kit cache-ad trigger receiver: no ad server here, so a trigger is only logged.
package ad.content.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CacheAdReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("CacheAdReceiver", "cache ad trigger " + intent.getAction());
    }
}
