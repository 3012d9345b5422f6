// Stand-in for the PPS kit report-handler type.
package ad.content.cache;

public interface ReportHandler {
}
