/*
 * Specializes InnerWebAction by passing every constructor argument through unchanged and then
 * setting needNewTask to true.
 */
package ads.inner.linkedwebaction;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;

public class RecordActionHandler extends InnerWebAction {
    public RecordActionHandler(Context context, ContentRecord record, boolean openRecall,
                               String from, Map<String, String> linkedExtra) {
        super(context, record, openRecall, from, linkedExtra);
        // Assigned after super returns, so it overrides whatever value the parent constructor set.
        this.needNewTask = true;
    }
}
