/*
 * Handles the result of loading one feed ad for a FeedAdImpl. Failures are logged and passed to
 * FeedAdImpl.notifyFailure, and an empty result goes to the load listener as error 2001. Otherwise
 * the first ad info is stored on the request. Its image, and its video for video ads, either gets
 * a cached local path and raises the matching ready flag, or starts a download. finishLoad is
 * called on every non-empty path.
 */
package app.ads.mimo.sdk.core.feed.ui;

import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.util.List;

import app.mimo.server.AdLoadListener;
import app.ads.mimo.sdk.core.common.Logger;
import app.ads.mimo.sdk.core.common.error.AdLoadError;
import support.text.outline.strings.StringBuilders;

public class FeedAdLoadCallback implements AdLoadListener {
    public final FeedAdImpl request;

    public FeedAdLoadCallback(FeedAdImpl request) {
        this.request = request;
    }

    @Override
    public void onFailure(AdLoadError error) {
        Logger.warn("FeedAdImpl", StringBuilders.newMessage("loadAndShow onFailure errorCode=").append(error.code).toString());
        FeedAdImpl.notifyFailure(request, error);
    }

    @Override
    public void onSuccess(List<BaseAdInfo> infoList) {
        // An empty list skips notifyFailure and reports to the listener directly. It returns
        // before adInfo is assigned, so the request keeps its previous adInfo.
        if (infoList.size() == 0) {
            MimoAdError adError = MimoAdError.ERROR_2001;
            FeedAd.FeedLoadListener listener = request.loadListener;
            if (listener != null) {
                listener.onAdLoadFailed(adError.ERROR_CODE, adError.ERROR_MSG);
            }
            return;
        }
        Logger.debug("FeedAdImpl", "onLoad() onSuccess()");
        FeedAdImpl feedAd = request;
        // Only the first ad is used; any further entries are ignored.
        BaseAdInfo adInfo = infoList.get(0);
        feedAd.adInfo = adInfo;
        if (feedAd.loadListener != null) {
            feedAd.loadListener.onAdRequestSuccess();
        }
        String url = adInfo.getAssetImageUrl();
        // A missing image URL counts as ready, so an ad without an image never waits on an image
        // download.
        if (!TextUtils.isEmpty(url)) {
            String cachePath = feedAd.resourceCache.cachedPath(url);
            if (TextUtils.isEmpty(cachePath)) {
                Logger.info("FeedAdImpl", "Start download resource: ", url);
                // imageReady is not set on this path.
                feedAd.download(url);
            } else {
                Logger.info("FeedAdImpl", "Resource is cached: ", url);
                adInfo.setImgLocalPath(cachePath);
                feedAd.imageReady = true;
            }
        } else {
            feedAd.imageReady = true;
        }
        // Non-video ads mark videoReady at once. For video ads the video URL goes to the cache
        // lookup without the emptiness check used for the image URL.
        if (adInfo.isVideoAd()) {
            url = adInfo.getVideoUrl();
            String cachePath2 = feedAd.resourceCache.cachedPath(url);
            if (TextUtils.isEmpty(cachePath2)) {
                Logger.info("FeedAdImpl", "Start download resource: ", url);
                feedAd.download(url);
            } else {
                Logger.info("FeedAdImpl", "Resource is cached: ", url);
                adInfo.setVideoLocalPath(cachePath2);
                feedAd.videoReady = true;
            }
        } else {
            feedAd.videoReady = true;
        }
        // finishLoad runs even after a download was just started, so it sees the ready flags as
        // they stand here.
        feedAd.finishLoad();
    }
}
