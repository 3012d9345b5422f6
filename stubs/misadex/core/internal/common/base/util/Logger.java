// Stand-in for the mimo SDK's logger: writes to the Android log.
package misadex.core.internal.common.base.util;

import android.util.Log;

import java.util.Arrays;

public class Logger {
    public static void d(String tag, Object... parts) {
        Log.d(tag, parts.length == 1 ? String.valueOf(parts[0]) : Arrays.toString(parts));
    }

    public static void i(String tag, Object... parts) {
        Log.i(tag, parts.length == 1 ? String.valueOf(parts[0]) : Arrays.toString(parts));
    }
}
