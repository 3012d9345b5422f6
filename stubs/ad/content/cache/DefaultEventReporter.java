// Stand-in for the PPS kit "default" event reporter.
package ad.content.cache;

import android.content.Context;

public class DefaultEventReporter extends BaseEventReporter {
    public DefaultEventReporter(Context context, ReportContext reportContext) {
        super(context, reportContext, "default");
    }
}
