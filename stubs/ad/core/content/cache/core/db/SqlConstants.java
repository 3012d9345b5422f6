// Stand-in for the PPS kit content queries.
package ad.core.content.cache.core.db;

public enum SqlConstants {
    CONTENT_BY_ADTYPE("adType=?");

    public final String where;

    SqlConstants(String where) {
        this.where = where;
    }
}
