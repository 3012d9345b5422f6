// Stand-in for the PPS kit content-cache table: platform SQLite, a row per record with its JSON.
package ad.core.content.cache.core.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;
import java.util.List;

import ad.content.cache.ContentDataSource;

public class ContentDao extends SQLiteOpenHelper implements ContentDataSource {
    private static final Gson GSON = new Gson();

    public ContentDao(Context context) {
        super(context, "hiad_content_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE content_cache (contentId TEXT, appPkgName TEXT, adType INTEGER, endTime INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getTableName() {
        return "content_cache";
    }

    public Query buildQuery(String table, String[] columns, SqlConstants where, String[] args, Object orderBy, Object limit) {
        return new Query(table, columns, where.where, args);
    }

    public List<String> queryIds(Object query) {
        Query q = (Query) query;
        List<String> ids = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(q.table, q.columns, q.where, q.args, null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        return ids;
    }

    public List<ContentRecord> queryContentRecords(String contentId) {
        List<ContentRecord> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(getTableName(), new String[]{"data"}, "contentId=?",
                new String[]{contentId}, null, null, null)) {
            while (c.moveToNext()) {
                list.add(GSON.fromJson(c.getString(0), ContentRecord.class));
            }
        }
        return list;
    }

    public int delete(String where, String[] args) {
        return getWritableDatabase().delete(getTableName(), where, args);
    }

    public static class Query {
        public final String table;
        public final String[] columns;
        public final String where;
        public final String[] args;

        Query(String table, String[] columns, String where, String[] args) {
            this.table = table;
            this.columns = columns;
            this.where = where;
            this.args = args;
        }
    }
}
