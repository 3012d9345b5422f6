// Stand-in for the PPS kit record-handler type.
package ad.content.cache;

public interface RecordHandler {
}
