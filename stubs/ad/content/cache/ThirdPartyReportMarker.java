// Stand-in for the PPS kit third-party reporter type.
package ad.content.cache;

public interface ThirdPartyReportMarker {
}
