/*
 * Writes a log entry's message to Android's Log at the requested level, then hands the same entry
 * on to the next logger in the chain so that every linked logger sees it.
 */
package ad.content.cache;

import android.util.Log;

import ad.common.util.StringBuilders;

public final class AndroidLogger extends BaseLogger {
    @Override // ad.content.cache.BaseLogger
    public void handleResult(LogEntry logEntry, int level, String tag) {
        // A null entry stops here and is not forwarded to the next logger either.
        if (logEntry == null) {
            return;
        }
        String message = StringBuilders.newBuilder(' ').append(logEntry.message).toString();
        if (message != null) {
            // DEBUG, INFO, WARN and ERROR map to their own Log calls; any other level, such as
            // VERBOSE, is written at info.
            if (level != Log.DEBUG) {
                if (level == Log.INFO) {
                    Log.i(tag, message);
                } else if (level != Log.WARN) {
                    if (level != Log.ERROR) {
                        Log.i(tag, message);
                    } else {
                        Log.e(tag, message);
                    }
                } else {
                    Log.w(tag, message);
                }
            } else {
                Log.d(tag, message);
            }
        }
        // Forwarding runs after local output, whatever level or message was seen.
        BaseLogger baseLogger = this.next;
        if (baseLogger != null) {
            baseLogger.handleResult(logEntry, level, tag);
        }
    }

    @Override // ad.content.cache.BaseLogger
    public BaseLogger createNext(String path, String name) {
        BaseLogger baseLogger = this.next;
        if (baseLogger != null) {
            baseLogger.createNext(path, name);
        }
        // Forwards the call down the chain and returns this logger itself, not a new one.
        return this;
    }
}
