// Stand-in for the PPS kit splash-cache queries: records of a caller and slot in their show window, not shown today.
package ad.content.cache.dao;

public enum ShowWhere {
    CONTENT_V3_PORTRAIT_CACHE_SHOW_WHERE(1, false),
    CONTENT_V3_LANDSCAPE_CACHE_SHOW_WHERE(2, false),
    CONTENT_PORTRAIT_CACHE_SHOW_WHERE(1, true),
    CONTENT_LANDSCAPE_CACHE_SHOW_WHERE(2, true);

    /** Placeholders: caller, now, now, slot, now less the show interval, today, and the ad type for v2. */
    public final String where;

    ShowWhere(int orientation, boolean byAdType) {
        this.where = "appPkgName=? and startTime<=? and endTime>=? and slotId=? and lastShowTime<=?"
                + " and ifnull(displayDate,'')<>? and orientation=" + orientation + (byAdType ? " and adType=?" : "");
    }
}
