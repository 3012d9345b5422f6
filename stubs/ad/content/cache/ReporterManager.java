// Stand-in for the PPS kit event reporter service: keeps each event it is given, in order.
package ad.content.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReporterManager {
    public static final String IMPL_TAG = "hmsapi";
    private static ReporterManager instance;
    /** Each report as {event, json}. */
    public final List<String[]> reports = Collections.synchronizedList(new ArrayList<>());

    public ReporterManager(Context context) {
    }

    public static synchronized ReporterManager getInstance(Context context) {
        if (instance == null) {
            instance = new ReporterManager(context);
        }
        return instance;
    }

    public String getServiceName() {
        return "PPSApiServiceManager";
    }

    /** The service implementation this manager binds to; none for the plain reporter. */
    public String getServiceImpl() {
        return null;
    }

    public void report(String event, String json, Object callback, Object outClass) {
        reports.add(new String[]{event, json});
    }
}
