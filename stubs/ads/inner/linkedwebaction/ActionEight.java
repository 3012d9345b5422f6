// Stand-in for a PPS kit click action (ActionEight): its SDK screen is not rebuilt, so it hands the click on.
package ads.inner.linkedwebaction;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import ad.content.cache.BaseAction;

public class ActionEight extends BaseAction {
    public ActionEight(Context context, ContentRecord record) {
        super(context, record);
    }
}
