// Stand-in for the PPS kit report executor: one background thread for queued reports.
package ad.content.cache;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ReportExecutor {
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public ReportExecutor(Context context, ReportContext reportContext) {
    }
}
