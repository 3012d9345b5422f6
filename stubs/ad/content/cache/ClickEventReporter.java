// Stand-in for the PPS kit "click" event reporter.
package ad.content.cache;

import android.content.Context;

public class ClickEventReporter extends BaseEventReporter {
    public ClickEventReporter(Context context, ReportContext reportContext) {
        super(context, reportContext, "click");
    }
}
