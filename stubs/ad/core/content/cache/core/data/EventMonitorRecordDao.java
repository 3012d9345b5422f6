// Stand-in for the PPS kit event-monitor table: platform SQLite, kept to a number of newest rows.
package ad.core.content.cache.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.openalliance.ad.ppskit.db.bean.EventMonitorRecord;

import java.util.ArrayList;
import java.util.List;

public class EventMonitorRecordDao extends SQLiteOpenHelper {
    public EventMonitorRecordDao(Context context) {
        super(context, "hiad_event_monitor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EventMonitorRecord (eventId TEXT, adType INTEGER, addTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List query(Class<?> type, String[] columns, DbConstants where, String[] args, String orderBy, String limit) {
        List<EventMonitorRecord> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("EventMonitorRecord", new String[]{"eventId", "adType", "addTime"},
                where.where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                EventMonitorRecord record = new EventMonitorRecord();
                record.eventId = c.getString(0);
                record.adType = c.getInt(1);
                record.addTime = c.getLong(2);
                list.add(record);
            }
        }
        return list;
    }

    /** Inserts the record, then drops the oldest rows beyond the limit. */
    public void insertWithLimit(EventMonitorRecord record, int limit) {
        ContentValues values = new ContentValues();
        values.put("eventId", record.eventId);
        values.put("adType", record.adType);
        values.put("addTime", record.addTime);
        SQLiteDatabase db = getWritableDatabase();
        db.insert("EventMonitorRecord", null, values);
        db.execSQL("DELETE FROM EventMonitorRecord WHERE rowid NOT IN (SELECT rowid FROM EventMonitorRecord"
                + " ORDER BY addTime DESC, rowid DESC LIMIT ?)", new Object[]{limit});
    }

    public void update(Class<?> type, ContentValues values, DbConstants where, String[] args) {
        getWritableDatabase().update("EventMonitorRecord", values, where.where, args);
    }
}
