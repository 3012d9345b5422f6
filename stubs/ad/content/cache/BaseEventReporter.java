// Stand-in for the PPS kit cached-event reporter base: hands one event kind of a slot to the reporter service.
package ad.content.cache;

import android.content.Context;

public abstract class BaseEventReporter {
    public final Context context;
    public final String eventKind;

    protected BaseEventReporter(Context context, ReportContext reportContext, String eventKind) {
        this.context = context;
        this.eventKind = eventKind;
    }

    public void report(String tagId) {
        ReporterManager.getInstance(context).report(eventKind, tagId, null, null);
    }
}
