// Stand-in for the PPS kit AR event reporter: keeps the reasons an AR click did not open.
package ad.content.cache;

import android.content.Context;
import android.util.Log;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;
import java.util.List;

public class ArEventReporterImpl implements ThirdPartyReportMarker {
    public final List<String> reasons = new ArrayList<>();

    public ArEventReporterImpl(Context context) {
    }

    public void reportEvent(String pkg, ContentRecord record, String reason) {
        Log.i("ArEventReporter", pkg + ": " + reason);
        reasons.add(reason);
    }
}
