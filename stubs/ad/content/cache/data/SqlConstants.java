// Stand-in for the PPS kit template-style queries.
package ad.content.cache.data;

public enum SqlConstants {
    TEMPLATE_STYLE_BY_SLOTID_AND_TEMPLATEID("slotId=? and templateId=?");

    public final String where;

    SqlConstants(String where) {
        this.where = where;
    }
}
