// Stand-in for the HMS log helper: appends the message and exception and writes it to logcat.
package app.common.base.base;

import android.util.Log;

public final class StringBuilders {
    public static void appendAndLog(StringBuilder builder, String message, Throwable th, String tag) {
        builder.append(message).append(th.getClass().getSimpleName());
        Log.w(tag, builder.toString());
    }
}
