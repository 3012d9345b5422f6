// Stand-in for the PPS kit content data-source type.
package ad.content.cache;

public interface ContentDataSource {
}
