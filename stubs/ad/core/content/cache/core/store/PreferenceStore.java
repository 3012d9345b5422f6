// Stand-in for the PPS kit per-app preferences store.
package ad.core.content.cache.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import ad.content.cache.ConfigRequestResult;

public class PreferenceStore implements ConfigRequestResult {
    public final Object lock = new Object();
    private final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences(String pkg) {
        return context.getSharedPreferences("hiad_sp_" + pkg, Context.MODE_PRIVATE);
    }
}
