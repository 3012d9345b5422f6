package ad.content.cache;

import android.util.Log;

import ad.common.util.StringBuilders;

public final class AndroidLogger extends BaseLogger {
    @Override // ad.content.cache.BaseLogger
    public void handleResult(LogEntry logEntry, int i, String str) {
        if (logEntry == null) {
            return;
        }
        String sb2 = StringBuilders.newBuilder(' ').append(logEntry.message).toString();
        if (sb2 != null) {
            // Levels 3 to 6 map to debug, info, warn and error; any other level logs as info.
            if (i != 3) {
                if (i == 4) {
                    Log.i(str, sb2);
                } else if (i != 5) {
                    if (i != 6) {
                        Log.i(str, sb2);
                    } else {
                        Log.e(str, sb2);
                    }
                } else {
                    Log.w(str, sb2);
                }
            } else {
                Log.d(str, sb2);
            }
        }
        // Every non-null entry is then passed down the chain.
        BaseLogger baseLogger = this.next;
        if (baseLogger != null) {
            baseLogger.handleResult(logEntry, i, str);
        }
    }

    @Override // ad.content.cache.BaseLogger
    public BaseLogger createNext(String str, String str2) {
        // Only forwards along the chain; this logger stays the head.
        BaseLogger baseLogger = this.next;
        if (baseLogger != null) {
            baseLogger.createNext(str, str2);
        }
        return this;
    }
}
