// Stand-in for the PPS kit template-style table: hands on to platform SQLite.
package ad.content.cache.dao;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.TemplateStyleRecord;

import java.util.List;
import java.util.Map;

public class TemplateConfigDao {
    private final ContentDb db;

    public TemplateConfigDao(Context context) {
        this.db = ContentDb.get(context);
    }

    public TemplateStyleRecord queryStyle(String slotId, String templateId) {
        List<TemplateStyleRecord> list = db.query("template_style", TemplateStyleRecord.class,
                "slotId=? and templateId=?", new String[]{slotId, templateId}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** A style is unsupported when the caller listed its tag. */
    public boolean isUnsupported(String tag, Map<String, Integer> unsupportedTags) {
        return tag != null && unsupportedTags != null && unsupportedTags.containsKey(tag);
    }
}
