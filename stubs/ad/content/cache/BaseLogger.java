// Stand-in for the PPS kit logger chain link.
package ad.content.cache;

public abstract class BaseLogger {
    public BaseLogger next;

    public abstract void handleResult(LogEntry entry, int level, String tag);

    public abstract BaseLogger createNext(String path, String name);
}
