// Stand-in for the PPS kit v3 (template) content table: hands on to platform SQLite.
package ad.content.cache.dao;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ContentRecordV3Dao {
    static final String TABLE = "content_record_v3";
    public final Context context;
    private final ContentDb db;

    private ContentRecordV3Dao(Context context) {
        this.context = context;
        this.db = ContentDb.get(context);
    }

    public static ContentRecordV3Dao getInstance(Context context) {
        return new ContentRecordV3Dao(context);
    }

    public void clear(String caller) {
        db.delete(TABLE, "appPkgName=? and endTime<?", new String[]{caller, String.valueOf(System.currentTimeMillis())});
    }

    public List query(Class type, String[] columns, ShowWhere where, String[] args, String orderBy, String limit) {
        return new ArrayList<>(db.query(TABLE, (Class<?>) type, where.where, args, orderBy, limit));
    }

    public void delete(String caller, String contentId, String templateId, String slotId, String reason) {
        Log.i("ContentRecordV3Dao", "delete " + contentId + ": " + reason);
        db.delete(TABLE, "appPkgName=? and contentId=? and templateId=? and slotId=?",
                new String[]{caller, contentId, templateId, slotId});
    }
}
