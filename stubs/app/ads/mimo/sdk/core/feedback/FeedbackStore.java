// Stand-in for the mimo SDK's ad feedback store: keeps each recorded event, its ad and its view-event info in memory.
package app.ads.mimo.sdk.core.feedback;

import android.content.Context;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import java.util.ArrayList;
import java.util.List;

public class FeedbackStore<T> {
    public final List<AdEvent> events = new ArrayList<>();
    public final List<T> ads = new ArrayList<>();
    public final List<Object> viewEventInfos = new ArrayList<>();

    public FeedbackStore(Context context, String name) {
    }

    public void record(AdEvent event, T ad, Object viewEventInfo) {
        events.add(event);
        ads.add(ad);
        viewEventInfos.add(viewEventInfo);
    }
}
