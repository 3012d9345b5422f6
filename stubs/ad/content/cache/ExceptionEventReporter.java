// Stand-in for the PPS kit "exception" event reporter.
package ad.content.cache;

import android.content.Context;

public class ExceptionEventReporter extends BaseEventReporter {
    public ExceptionEventReporter(Context context, ReportContext reportContext) {
        super(context, reportContext, "exception");
    }
}
