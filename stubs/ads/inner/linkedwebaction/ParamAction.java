// Stand-in for the PPS kit parameter click action: its SDK screen is not rebuilt, so it hands the click on.
package ads.inner.linkedwebaction;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.Map;

import ad.content.cache.BaseAction;

public class ParamAction extends BaseAction {
    public ParamAction(Context context, ContentRecord record, Map<String, String> extras) {
        super(context, record);
    }
}
