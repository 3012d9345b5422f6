package app.ads.mimo.sdk.core.feed.ui;

import app.ads.mimo.sdk.core.common.error.AdLoadError;

// Reports a load failure to the feed ad when run
public class LoadFailedTask implements Runnable {
    public final FeedAdImpl request;
    public final AdLoadError error;

    /**
     * Both values are fixed at construction, so a delayed run reports the error captured here.
     */
    public LoadFailedTask(FeedAdImpl request, AdLoadError error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        FeedAdImpl.notifyFailure(request, error);
    }
}
