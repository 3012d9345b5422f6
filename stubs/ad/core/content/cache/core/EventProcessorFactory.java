// Stand-in for the PPS kit event-processor lookup: one processor per slot.
package ad.core.content.cache.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventProcessorFactory {
    private static final Map<String, EventProcessorImpl> PROCESSORS = new HashMap<>();

    public static synchronized EventProcessor getProcessor(Context context, String slotId, String type) {
        EventProcessorImpl processor = PROCESSORS.get(slotId);
        if (processor == null) {
            processor = new EventProcessorImpl();
            PROCESSORS.put(slotId, processor);
        }
        return processor;
    }
}
