// Stand-in for the PPS kit v2 content table: hands on to platform SQLite.
package ad.content.cache.dao;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.List;

public class ContentRecordDao {
    static final String TABLE = "content_record";
    private final ContentDb db;

    public ContentRecordDao(Context context) {
        this.db = ContentDb.get(context);
    }

    /** Drops the caller's records whose show window has ended. */
    public void clear(String caller) {
        int n = db.delete(TABLE, "appPkgName=? and endTime<?", new String[]{caller, String.valueOf(System.currentTimeMillis())});
        Log.d("ContentRecordDao", "expired records deleted: " + n);
    }

    public ContentRecord query(String caller, ShowWhere where, String[] args) {
        List<ContentRecord> list = db.query(TABLE, ContentRecord.class, where.where, args,
                "priority asc, displayCount asc, updateTime desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
