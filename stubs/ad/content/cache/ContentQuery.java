// Stand-in for the PPS kit content-query type.
package ad.content.cache;

public interface ContentQuery {
}
