// Stand-in for the PPS kit template-style writer: hands on to platform SQLite.
package ad.content.cache.data;

import android.content.ContentValues;
import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.TemplateStyleRecord;

import ad.content.cache.dao.ContentDb;

public class TemplateDao {
    public final Object lock = new Object();
    private final ContentDb db;

    public TemplateDao(Context context) {
        this.db = ContentDb.get(context);
    }

    public void delete(Class<?> type, SqlConstants where, String[] args) {
        db.delete("template_style", where.where, args);
    }

    public void insert(TemplateStyleRecord record) {
        ContentValues values = new ContentValues();
        values.put("appPkgName", record.appPkgName);
        values.put("slotId", record.slotId);
        values.put("templateId", record.templateId);
        db.insert("template_style", values, record);
    }
}
