// Stand-in for the PPS kit task context: the kit's context and the config-updated callback.
package ad.content.cache;

import android.content.Context;

public class KitTaskContext {
    public final Context context;

    public KitTaskContext(Context context) {
        this.context = context;
    }

    public interface Callback {
        void onConfigUpdated();
    }
}
