// Stand-in for the PPS kit download-check base.
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public abstract class DownloadHandler {
    public abstract void checkAction(Context context, ContentRecord record);
}
