// Stand-in for the PPS kit inner-command handlers: each command keeps the values it was last handed per package.
package app.ads.kit.base.ads;

import android.content.ContentValues;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CommandHandlers {
    private static final Map<Integer, Handler> HANDLERS = new ConcurrentHashMap<>();

    public static Handler getHandler(Integer command) {
        return HANDLERS.computeIfAbsent(command, c -> new Handler());
    }

    public static class Handler {
        /** The values last handed in, by package. */
        public final Map<String, ContentValues> handled = new ConcurrentHashMap<>();

        public int handle(String packageName, Context context, ContentValues values) {
            handled.put(packageName, values);
            return 1;
        }
    }
}
