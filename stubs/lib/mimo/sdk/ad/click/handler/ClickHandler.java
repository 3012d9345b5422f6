// Stand-in for the mimo SDK's feed click handler: hands clicks on to the shared click-handler stand-in.
package lib.mimo.sdk.ad.click.handler;

import android.content.Context;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;

import app.ads.mimo.sdk.core.feedback.FeedbackStore;
import sdk.core.ad.AdDownloadHandler;

public class ClickHandler<T> extends AdDownloadHandler<T> {
    public ClickHandler(Context context, FeedbackStore<T> feedbackStore) {
        super(context, feedbackStore);
    }

    public boolean canHandleClick(T info, ClickAreaType type) {
        return isClickable(info, type);
    }

    public void release() {
        adInfo = null;
    }
}
