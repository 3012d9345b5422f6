// Stand-in for the PPS kit content-template table: hands on to platform SQLite.
package ad.content.cache.dao;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentTemplateRecord;

import java.util.List;

public class ContentTemplateDao {
    private final ContentDb db;

    public ContentTemplateDao(Context context) {
        this.db = ContentDb.get(context);
    }

    public ContentTemplateRecord queryTemplate(String caller, String contentId, String templateId) {
        List<ContentTemplateRecord> list = db.query("content_template", ContentTemplateRecord.class,
                "appPkgName=? and contentId=? and templateId=?", new String[]{caller, contentId, templateId}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
