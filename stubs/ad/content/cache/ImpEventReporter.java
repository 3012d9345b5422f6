// Stand-in for the PPS kit "imp" event reporter.
package ad.content.cache;

import android.content.Context;

public class ImpEventReporter extends BaseEventReporter {
    public ImpEventReporter(Context context, ReportContext reportContext) {
        super(context, reportContext, "imp");
    }
}
