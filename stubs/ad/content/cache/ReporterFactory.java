// Stand-in for the PPS kit per-slot event reporter: keeps the events and stats reported for a slot.
package ad.content.cache;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReporterFactory {
    private static final Map<String, ReporterFactory> REPORTERS = new HashMap<>();

    public final String slotId;
    public final List<String> reports = new ArrayList<>();
    public Integer opTimes;
    public Long showDuration;

    private ReporterFactory(String slotId) {
        this.slotId = slotId;
    }

    public static synchronized Object getInstance(Context context, String slotId) {
        ReporterFactory reporter = REPORTERS.get(slotId);
        if (reporter == null) {
            reporter = new ReporterFactory(slotId);
            REPORTERS.put(slotId, reporter);
        }
        return reporter;
    }

    public synchronized void report(String event) {
        Log.i("ReporterFactory", "report " + event + " for slot " + slotId);
        reports.add(event);
    }
}
