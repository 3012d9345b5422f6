// Stand-in for the mimo SDK's ad feedback store: keeps each recorded event and its ad in memory.
package app.feedback;

import android.content.Context;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import java.util.ArrayList;
import java.util.List;

public class FeedbackStore<T> {
    public final String name;
    public final List<AdEvent> events = new ArrayList<>();
    public final List<T> ads = new ArrayList<>();

    public FeedbackStore(Context context, String name) {
        this.name = name;
    }

    public void record(AdEvent event, T ad, Object viewEventInfo) {
        events.add(event);
        ads.add(ad);
    }
}
