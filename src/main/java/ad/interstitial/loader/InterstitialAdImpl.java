/*
 * Loads an interstitial ad's resources and reports when they are ready. downloadResource registers
 * one shared DownloadCallback with the downloader and starts each URL; every successful download
 * marks the matching image, video or icon flag and calls notifyIfReady. Once all three flags are
 * set, a video frame may be extracted into mFrameBitmap, LoadSuccessTask is posted through
 * ThreadPoster, and the callback is unregistered. A failed asset-image download instead posts
 * LoadFailedTask and unregisters the callback.
 */
package ad.interstitial.loader;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialTemplateType;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialUIController;
import com.miui.zeus.mimo.sdk.ad.interstitial.InterstitialUIControllerNew;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import ad.sdk.core.base.internal.server.download.DownloaderHolder;
import ad.sdk.core.base.internal.server.download.ResourceDownloader;
import ad.sdk.core.base.internal.common.ThreadPoster;
import ad.sdk.core.base.internal.common.Logger;
import ad.sdk.core.base.internal.common.error.AdLoadError;
import app.popup.activate.ActivatePrefs;

public class InterstitialAdImpl {
    public BaseAdInfo mAdInfo;
    /**
     * The three readiness flags start false and are set only in onDownloadSuccess, so success is
     * reported only after image, video and icon URLs have all completed.
     */
    public boolean mAssetImageReady = false;
    public boolean mAssetVideoReady = false;
    public boolean mIconReady = false;
    public final ResourceDownloader mResourceDownloader = DownloaderHolder.INSTANCE;
    /**
     * The single listener shared by every download of this instance; it is null until the first
     * downloadResource call and is reset to null after success or an image failure.
     */
    public DownloadCallback mCurrentDownload;
    public final InterstitialUIController mInterstitialUIController = new InterstitialUIController();
    public final InterstitialUIControllerNew mInterstitialUIControllerNew = new InterstitialUIControllerNew();
    public InterstitialAd.InterstitialAdLoadListener mListener;
    public InterstitialTemplateType mTemplateType;
    /**
     * Holds the extracted frame, or null when no frame was needed, the local video was invalid, or
     * extraction threw.
     */
    public Bitmap mFrameBitmap;

    /**
     * Static so tasks and callbacks can report through it; without a listener the error is
     * dropped.
     */
    public static void notifyLoadFailed(InterstitialAdImpl impl, AdLoadError loadError) {
        if (impl.mListener != null) {
            impl.mListener.onAdLoadFailed(loadError.errorCode, loadError.errorMessage);
        }
    }

    public final void notifyIfReady() {
        if (mAssetImageReady && mAssetVideoReady && mIconReady) {
            Bitmap videoFrame = null;
            boolean isSmallVideo = false;
            boolean isGhTemplate = false;
            if (mTemplateType == InterstitialTemplateType.TEMPLATE_GH
                    || mTemplateType == InterstitialTemplateType.TEMPLATE_DEFAULT_GH) {
                isGhTemplate = true;
            }
            // A frame is extracted only for the two GH template types or when
            // ActivatePrefs.needsVideoFrame asks for one; otherwise mFrameBitmap ends up null.
            if (isGhTemplate || ActivatePrefs.needsVideoFrame(mAdInfo)) {
                String assetVideoPath = mAdInfo.getVideoLocalPath();
                // An invalid local video skips extraction but still lets the success path run with
                // a null frame.
                if (ActivatePrefs.isLocalFileValid(assetVideoPath)) {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        mmr.setDataSource(assetVideoPath);
                        // GH templates use the first video frame, all others the last one
                        if (!isGhTemplate) {
                            isSmallVideo = true;
                        }
                        if (isSmallVideo) {
                            // A null or non-numeric metadata value falls back to 0, which requests
                            // the frame nearest the start; the value is multiplied by 1000 because
                            // getFrameAtTime takes microseconds, so 5000 becomes 5,000,000.
                            String d = mmr.extractMetadata(9);
                            long t;
                            try {
                                t = Long.parseLong(d);
                            } catch (Exception ex) {
                                t = 0;
                            }
                            Bitmap lastFrame = mmr.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            videoFrame = lastFrame;
                            Logger.logInfo("InterstitialAdImpl", "retriever video last frame");
                        } else {
                            // The first frame is copied through ActivatePrefs.copyBitmap before
                            // the retriever is released.
                            videoFrame = ActivatePrefs.copyBitmap(mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
                            Logger.logInfo("InterstitialAdImpl", "retriever video first frame");
                        }
                        mmr.release();
                    } catch (Exception ex2) {
                        try {
                            mmr.release();
                        } catch (Exception ex3) {
                        }
                    }
                }
            }
            mFrameBitmap = videoFrame;
            ThreadPoster.post(new LoadSuccessTask(this));
            // Unregistering the listener stops later download callbacks from posting success
            // again.
            mResourceDownloader.removeListener(mCurrentDownload);
            mCurrentDownload = null;
        }
    }

    /**
     * Each downloaded URL is matched against the image, video and icon URLs in that order, so if
     * two of them are equal only the first flag is set.
     */
    public class DownloadCallback implements ResourceDownloader.DownloadListener {
        public BaseAdInfo adInfo;

        public DownloadCallback(BaseAdInfo adInfo, ListLoadCallback listLoadCallback) {
            this.adInfo = adInfo;
        }

        @Override
        public void onDownloadSuccess(String url) {
            Logger.logInfo("InterstitialAdImpl", "Resource download successful: ", url);
            if (adInfo != null) {
                if (TextUtils.equals(url, adInfo.getAssetImageUrl())) {
                    mAssetImageReady = true;
                    adInfo.setImgLocalPath(mResourceDownloader.getLocalPath(url));
                } else if (TextUtils.equals(url, adInfo.getVideoUrl())) {
                    mAssetVideoReady = true;
                    mAdInfo.setVideoLocalPath(mResourceDownloader.getLocalPath(url));
                } else if (TextUtils.equals(url, mAdInfo.getIconUrl())) {
                    mIconReady = true;
                    mAdInfo.setIconLocalPath(mResourceDownloader.getLocalPath(url));
                }
            }
            // Runs after every success, including URLs that matched none of the three.
            notifyIfReady();
        }

        @Override
        public void onDownloadFailed(String url) {
            Logger.logError("InterstitialAdImpl", "Resource download failed: " + url);
            BaseAdInfo adInfo = this.adInfo;
            // Only an asset-image failure aborts the load; a failed video or icon leaves its flag
            // false, so neither success nor failure is posted.
            if (adInfo != null && TextUtils.equals(url, adInfo.getAssetImageUrl())) {
                ThreadPoster.post(new LoadFailedTask(InterstitialAdImpl.this, new AdLoadError(MimoAdError.ERROR_3000)));
                mResourceDownloader.removeListener(this);
                mCurrentDownload = null;
            }
        }
    }

    /**
     * Every URL of the ad shares the one callback, which is created on the first call only.
     */
    public final void downloadResource(String url) {
        if (mCurrentDownload == null) {
            mCurrentDownload = new DownloadCallback(mAdInfo, null);
            mResourceDownloader.addListener(mCurrentDownload);
        }
        mResourceDownloader.startDownload(url);
    }
}
