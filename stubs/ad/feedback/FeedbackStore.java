// Stand-in for the mimo SDK's ad feedback store under the name this package calls: app.ads.mimo.sdk.core.feedback.FeedbackStore keeps the events in memory.
package ad.feedback;

import android.content.Context;

public class FeedbackStore<T> extends app.ads.mimo.sdk.core.feedback.FeedbackStore<T> {
    public FeedbackStore(Context context, String name) {
        super(context, name);
    }
}
