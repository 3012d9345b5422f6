// Stand-in for the PPS kit report helpers: the record store (platform SQLite) and the third-party report API (OkHttp).
package ad.content.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.openalliance.ad.ppskit.beans.server.ThirdReportRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.EncryptionField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ReportHelper {
    /** Fills the given columns of a record that is about to be saved again. */
    public interface SpareRecordUpdater {
        void fillRecord(com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord record, ArrayList<String> columns, String contentId);
    }

    public enum SqlConstants {
        THIRD_PARTY_EVENT_UPDATE_BY_ID_WHERE("_id = ?"),
        THIER_PARTY_EVENT_UPLOAD_ITEMS_WHERE("lockTime < ?"),
        THIRD_PARTY_EVENT_DELETE_BY_ID_WHERE("_id = ?");

        public final String where;

        SqlConstants(String where) {
            this.where = where;
        }
    }

    /** Keeps records of bean classes in tables named after the class, one column per public field. */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "hiad_records.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        private static List<Field> fields(Class<?> clazz) {
            List<Field> list = new ArrayList<>();
            for (Field field : clazz.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    list.add(field);
                }
            }
            return list;
        }

        private SQLiteDatabase db(Class<?> clazz) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(clazz.getSimpleName()).append(" (");
            for (Field field : fields(clazz)) {
                sql.append(field.getName()).append(field.getName().equals("_id") ? " TEXT PRIMARY KEY," : ",");
            }
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL(sql.substring(0, sql.length() - 1) + ")");
            return db;
        }

        public List query(Class clazz, String[] columns, SqlConstants where, String[] args, String orderBy, String limit) {
            ArrayList<Object> result = new ArrayList<>();
            try (Cursor cursor = db(clazz).query(clazz.getSimpleName(), columns, where.where, args, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    Object record = clazz.getConstructor().newInstance();
                    for (Field field : fields(clazz)) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index < 0 || cursor.isNull(index)) {
                            continue;
                        }
                        Class<?> type = field.getType();
                        if (type == int.class) {
                            field.setInt(record, cursor.getInt(index));
                        } else if (type == long.class) {
                            field.setLong(record, cursor.getLong(index));
                        } else if (type == EncryptionField.class) {
                            field.set(record, new EncryptionField<>(cursor.getString(index)));
                        } else {
                            field.set(record, cursor.getString(index));
                        }
                    }
                    result.add(record);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }

        public void update(Class clazz, ContentValues values, SqlConstants where, String[] args) {
            db(clazz).update(clazz.getSimpleName(), values, where.where, args);
        }

        public void update(Class clazz, ContentValues values, SqlConstants where, List<String> ids) {
            for (String id : ids) {
                update(clazz, values, where, new String[]{id});
            }
        }

        public void delete(Class clazz, SqlConstants where, List<String> ids) {
            for (String id : ids) {
                db(clazz).delete(clazz.getSimpleName(), where.where, new String[]{id});
            }
        }
    }

    /** Sends a third-party monitor URL; response code 0 means it was accepted. */
    public static class ThirdReportApi {
        public final OkHttpClient client = new OkHttpClient();

        public ThirdReportRsp report(String slotId, String url) {
            ThirdReportRsp rsp = new ThirdReportRsp();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                rsp.responseCode = response.isSuccessful() ? 0 : response.code();
            } catch (Exception e) {
                rsp.responseCode = -1;
            }
            return rsp;
        }
    }
}
