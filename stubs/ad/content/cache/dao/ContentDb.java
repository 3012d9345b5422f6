// Stand-in for the PPS kit content database: platform SQLite, a row per record with its JSON and query columns.
package ad.content.cache.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ContentDb extends SQLiteOpenHelper {
    private static final String RECORD_COLUMNS = "(appPkgName TEXT, contentId TEXT, templateId TEXT, slotId TEXT,"
            + " adType INTEGER, orientation INTEGER, startTime INTEGER, endTime INTEGER, lastShowTime INTEGER,"
            + " displayDate TEXT, displayCount INTEGER, priority INTEGER, updateTime INTEGER, data TEXT)";
    private static final Gson GSON = new Gson();
    private static ContentDb instance;

    private ContentDb(Context context) {
        super(context, "hiad_content.db", null, 1);
    }

    public static synchronized ContentDb get(Context context) {
        if (instance == null) {
            instance = new ContentDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE content_record " + RECORD_COLUMNS);
        db.execSQL("CREATE TABLE content_record_v3 " + RECORD_COLUMNS);
        db.execSQL("CREATE TABLE content_template (appPkgName TEXT, contentId TEXT, templateId TEXT, data TEXT)");
        db.execSQL("CREATE TABLE template_style (appPkgName TEXT, slotId TEXT, templateId TEXT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String table, ContentValues values, Object bean) {
        values.put("data", GSON.toJson(bean));
        getWritableDatabase().insert(table, null, values);
    }

    public <T> List<T> query(String table, Class<T> type, String where, String[] args, String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"data"}, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                result.add(GSON.fromJson(cursor.getString(0), type));
            }
        }
        return result;
    }

    public int delete(String table, String where, String[] args) {
        return getWritableDatabase().delete(table, where, args);
    }
}
