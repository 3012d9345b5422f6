/*
 * A callback type with no methods, so it can serve only as a marker.
 */
package ad.content.cache;

public interface ReportCallback {
}
