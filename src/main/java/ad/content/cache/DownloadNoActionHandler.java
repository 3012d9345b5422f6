/*
 * A DownloadHandler variant whose checkAction only writes a debug log and does nothing with the
 * context or the content record.
 */
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public class DownloadNoActionHandler extends DownloadHandler {
    @Override
    public void checkAction(Context context, ContentRecord contentRecord) {
        AppLogD.debug("ApiDownloadCheckerNoAction", "no need to action");
    }
}
