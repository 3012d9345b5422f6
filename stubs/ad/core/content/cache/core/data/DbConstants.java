// Stand-in for the PPS kit event-monitor queries.
package ad.core.content.cache.core.data;

public enum DbConstants {
    EVENT_MONITOR_RECORD_BY_EVENT_ID_WHERE("eventId=?"),
    EVENT_MONITOR_RECORD_UPDATE_BY_EVENT_ID_WHERE("eventId=?");

    public final String where;

    DbConstants(String where) {
        this.where = where;
    }
}
