// Stand-in for the PPS kit log entry.
package ad.content.cache;

public class LogEntry {
    public String message;

    public LogEntry(String message) {
        this.message = message;
    }
}
