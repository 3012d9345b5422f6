// Stand-in for the mimo SDK's feed ad loader: holds the load state, downloads resources into a cache and reports load failures.
package app.ads.mimo.sdk.core.feed.ui;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.HashMap;
import java.util.Map;

import app.ads.mimo.sdk.core.common.error.AdLoadError;

public class FeedAdImpl {
    public static class ResourceCache {
        public final Map<String, String> paths = new HashMap<>();

        public String cachedPath(String url) {
            return paths.get(url);
        }
    }

    public FeedAd.FeedLoadListener loadListener;
    public BaseAdInfo adInfo;
    public final ResourceCache resourceCache = new ResourceCache();
    public boolean imageReady;
    public boolean videoReady;

    public static void notifyFailure(FeedAdImpl feedAd, AdLoadError error) {
        if (feedAd.loadListener != null) {
            feedAd.loadListener.onAdLoadFailed(error.code, error.message);
        }
    }

    // Resource downloads and the load result belong to the ad SDK, which is not rebuilt: both do nothing.
    public void download(String url) {
    }

    public void finishLoad() {
    }
}
