// Stand-in for the PPS kit OAID manager: there is no OAID provider on this machine.
package ad.content.cache;

import android.content.Context;
import android.util.Pair;

public class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public Pair<String, Boolean> getOaidPair(Context context) {
        return null;
    }
}
