// Stand-in for the cleaner SDK's decode helper: filters and ints from the SDK's hidden strings (decoded by YSky, which decodes nothing here).
package core.util;

import android.content.IntentFilter;

import com.talrevo.base.YSky;

public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static IntentFilter newIntentFilter(String action) {
        return new IntentFilter(action);
    }

    /** The int that the hidden string encodes; name only says which constant it is. */
    public static int decodeInt(String encoded, String name) {
        return Integer.parseInt(YSky.decode(encoded));
    }
}
