// Stand-in for the mimo SDK's ad click handler: hands a click on to the shared click-handler stand-in.
package adaction;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

import ad.feedback.FeedbackStore;
import sdk.core.ad.AdDownloadHandler;

public class AdActionHandler<T> extends AdDownloadHandler<T> {
    public AdActionHandler(Context context, FeedbackStore<T> feedbackStore) {
        super(context, feedbackStore);
    }

    public void handleClick(T info) {
        handleClick(info, ClickAreaType.TYPE_OTHER);
    }
}
