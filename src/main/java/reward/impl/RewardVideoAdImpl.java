/*
 * Turns the shared downloader's callbacks for one ad's resources into a single load outcome.
 * downloadResource registers a ResourceListener lazily, and its callbacks set the ready flags,
 * store local paths on adInfo and track screenshot URLs through resourceStates and resourceDone.
 * cacheVideoFrame runs after every success, and after a screenshot failure while screenshots are
 * ready. It does nothing until all four flags are set. Failures are posted as a FailureNotifier,
 * which ends in notifyLoadFailed.
 */
package reward.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.ad.reward.RewardTemplateType;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdActivity;
import com.miui.zeus.mimo.sdk.ad.reward.RewardVideoAdActivityNew;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.util.HashMap;
import java.util.Map;

import sdk.core.internal.base.module.common.Logger;
import sdk.core.internal.base.module.common.ThreadPoster;
import sdk.core.internal.base.module.common.impl.AdLoadError;
import sdk.core.internal.base.module.download.cache.DownloaderHolder;
import sdk.core.internal.base.module.download.cache.ResourceDownloader;
import app.popup.activate.ActivatePrefs;

/**
 * Tracks the image, icon, video and screenshot downloads for one ad; only when all four are ready
 * is a video frame cached and the success task posted.
 */
public class RewardVideoAdImpl {
    public BaseAdInfo adInfo;
    public boolean imageReady = false;
    public boolean videoReady = false;
    public boolean iconReady = false;
    public boolean screenshotsReady = false;
    /**
     * Keyed by screenshot URL. A value turns true once that URL finishes, whether it succeeded or
     * failed, and the listener treats only URLs already present as keys as screenshots.
     */
    public final Map<String, Boolean> resourceStates = new HashMap();
    /**
     * Records per screenshot URL whether it succeeded; it is written only together with
     * resourceStates.
     */
    public final Map<String, Boolean> resourceDone = new HashMap();
    /**
     * Holds only successful screenshots, and is handed to adInfo as a whole map.
     */
    public final Map<String, String> localPaths = new HashMap();
    public ResourceListener resourceListener;
    public Intent intent;
    public RewardVideoAd.RewardVideoLoadListener loadListener;
    /**
     * This static instance is the same for every RewardVideoAdImpl, so callbacks are matched
     * against this ad's URLs, and unmatched URLs change no flag.
     */
    public ResourceDownloader resourceDownloader = DownloaderHolder.INSTANCE;
    public RewardTemplateType templateType;

    /**
     * Logs the code and message, then forwards them; with no loadListener set, the error is only
     * logged.
     */
    public static void notifyLoadFailed(RewardVideoAdImpl owner, AdLoadError error) {
        Logger.error("RewardVideoAdImpl", "notifyLoadFailed error.code=" + error.errorCode + ",error.msg=" + error.errorMessage);
        RewardVideoAd.RewardVideoLoadListener listener = owner.loadListener;
        if (listener != null) {
            listener.onAdLoadFailed(error.errorCode, error.errorMessage);
        }
    }

    public class ResourceListener implements ResourceDownloader.DownloadListener {
        @Override
        public void onDownloadFailed(String url) {
            Logger.error("RewardVideoAdImpl", "Resource download failed: " + url);
            if (adInfo != null) {
                if (TextUtils.equals(url, adInfo.getAssetImageUrl())) {
                    imageReady = false;
                } else if (TextUtils.equals(url, adInfo.getIconUrl())) {
                    iconReady = false;
                } else if (TextUtils.equals(url, adInfo.getVideoUrl())) {
                    videoReady = false;
                } else if (resourceStates.containsKey(url)) {
                    // Marks the screenshot finished but unsuccessful, so allResourcesDone can
                    // still become true after a failure.
                    resourceStates.put(url, Boolean.valueOf(true));
                    resourceDone.put(url, Boolean.valueOf(false));
                    if (allResourcesDone()) {
                        // Screenshots count as ready when none were requested or at least one succeeded.
                        boolean z = false;
                        if (resourceDone.isEmpty()) {
                            z = true;
                        } else {
                            for (Map.Entry<String, Boolean> entry : resourceDone.entrySet()) {
                                Boolean bool = entry.getValue();
                                if (bool != null && bool.booleanValue()) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                        // Example: if screenshot a succeeded and b now fails, resourceDone is
                        // {a:true, b:false}, z is true and loading continues. If both fail, z
                        // stays false and the check below posts the failure.
                        screenshotsReady = z;
                    }
                    if (screenshotsReady) {
                        adInfo.setAppScreenshotsLocalPath(localPaths);
                        cacheVideoFrame();
                    }
                }
            }
            // Image, icon or video failures always fail the load; other URLs fail it once every
            // screenshot has finished and screenshots are still not ready. Removing the listener
            // stops further callbacks, and clearing resourceListener lets the next downloadResource register
            // a fresh one.
            if (adInfo != null && (TextUtils.equals(url, adInfo.getAssetImageUrl()) || TextUtils.equals(url, adInfo.getVideoUrl()) || TextUtils.equals(url, adInfo.getIconUrl()) || (allResourcesDone() && !screenshotsReady))) {
                ThreadPoster.post(new FailureNotifier(RewardVideoAdImpl.this, new AdLoadError(MimoAdError.ERROR_3000)));
                resourceDownloader.removeListener(this);
                resourceListener = null;
            }
        }

        public ResourceListener() {
        }

        @Override
        public void onDownloadSucceeded(String url) {
            Logger.debug("RewardVideoAdImpl", "Resource download successful: ", url);
            if (adInfo != null) {
                if (TextUtils.equals(url, adInfo.getAssetImageUrl())) {
                    imageReady = true;
                    // The path is read from the downloader at callback time; cacheVideoFrame later
                    // reads the video path back from adInfo.
                    adInfo.setImgLocalPath(resourceDownloader.getLocalPath(url));
                } else if (TextUtils.equals(url, adInfo.getIconUrl())) {
                    iconReady = true;
                    adInfo.setIconLocalPath(resourceDownloader.getLocalPath(url));
                } else if (TextUtils.equals(url, adInfo.getVideoUrl())) {
                    videoReady = true;
                    adInfo.setVideoLocalPath(resourceDownloader.getLocalPath(url));
                } else if (resourceStates.containsKey(url)) {
                    // Because this screenshot succeeded, finishing the last pending one is enough
                    // to make screenshotsReady true.
                    resourceStates.put(url, Boolean.valueOf(true));
                    resourceDone.put(url, Boolean.valueOf(true));
                    localPaths.put(url, resourceDownloader.getLocalPath(url));
                    if (allResourcesDone()) {
                        screenshotsReady = true;
                        adInfo.setAppScreenshotsLocalPath(localPaths);
                    }
                }
            }
            // Runs for every success, matched or not, and has no effect until all four flags are
            // true.
            cacheVideoFrame();
        }
    }

    public final void cacheVideoFrame() {
        if (imageReady && videoReady && iconReady && screenshotsReady) {
            VideoFrameCache instance = VideoFrameCache.getInstance();
            long id = adInfo.getId();
            String videoLocalPath = adInfo.getVideoLocalPath();
            Bitmap bitmap = null;
            // If the path is rejected, bitmap stays null and a null frame is still cached under
            // the ad id.
            if (ActivatePrefs.isVideoPlayable(videoLocalPath)) {
                // Grab the frame at the end of the video.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                try {
                    mediaMetadataRetriever.setDataSource(videoLocalPath);
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    long j = 0;
                    try {
                        // A missing or non-numeric value leaves j at 0, so the first frame is
                        // requested. The value is treated as milliseconds and scaled by 1000
                        // because getFrameAtTime takes microseconds.
                        j = Long.parseLong(extractMetadata);
                    } catch (Exception e) {
                    }
                    bitmap = mediaMetadataRetriever.getFrameAtTime(j * 1000, 2);
                    Logger.info("RewardVideoAdImpl", "retriever video last frame");
                    mediaMetadataRetriever.release();
                } catch (Exception e2) {
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e3) {
                    }
                }
            }
            // Removing an existing entry for this id before appending keeps one frame per ad and
            // moves a reloaded ad to the end as the newest.
            int indexOfId = instance.indexOfId(id);
            if (indexOfId >= 0) {
                instance.cachedFrames.remove(indexOfId);
            }
            instance.cachedFrames.add(instance.new CachedFrame(id, bitmap));
            // Drop the oldest entries once the cache grows too large.
            if (instance.cachedFrames.size() >= 20) {
                // Example: the add that reaches 20 entries gives indices 0 to 19, and subList(10,
                // 20) keeps the ten most recently added frames.
                instance.cachedFrames = instance.cachedFrames.subList(10, instance.cachedFrames.size());
            }
            // The success task is posted only after the frame entry is in the cache.
            ThreadPoster.post(new LoadSuccessTask(this));
        }
    }

    /**
     * An empty map or a null value counts as done. Example: {a:true, b:false} returns false, and
     * {a:true, b:null} returns true.
     */
    public final boolean allResourcesDone() {
        if (resourceStates.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, Boolean> value : resourceStates.entrySet()) {
            Boolean bool = value.getValue();
            if (bool != null && !bool.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A listener is created only on first use or after a failure cleared it, so repeated calls
     * share one listener while each call still starts a download.
     */
    public final void downloadResource(String str) {
        if (resourceListener == null) {
            this.resourceListener = new ResourceListener();
            this.resourceDownloader.addListener(this.resourceListener);
        }
        this.resourceDownloader.download(str);
    }

    /**
     * Requires adInfo to be set. The template type selects the activity, and the ad id, which also
     * keys the frame cache, is passed under "id".
     */
    public final void buildIntent(Activity activity) {
        if (ActivatePrefs.isNewTemplate(this.adInfo.getTemplateType())) {
            this.intent = new Intent(activity, RewardVideoAdActivityNew.class);
        } else {
            this.intent = new Intent(activity, RewardVideoAdActivity.class);
        }
        this.intent.putExtra("id", this.adInfo.getId());
    }
}
