// Stand-in for the PPS kit device flags: one byte, 1 when the app is debuggable.
package ad.core.content.cache.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DeviceInfoHelper {
    public static byte[] getFlags(Context context) {
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return new byte[]{(byte) (debuggable ? 1 : 0)};
    }
}
