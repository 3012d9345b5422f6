/*
 * Handles the ad list from a banner load, on whichever thread runs it. A null or empty list is
 * reported to the impl's load listener as the ERROR_2001 failure. Otherwise the first ad is used:
 * its DSP weights are handed by reflection to the load listener when that listener's class name
 * matches, and then its image asset is resolved. If the image is already cached, the ad becomes
 * the impl's adInfo and a LoadSuccessTask is posted. If not, a download listener is registered and
 * the download is started, so success is reported later by that listener.
 */
package renbezo.core.internal.common.banner.impl;

import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import renbezo.core.internal.common.utils.Logger;
import renbezo.core.internal.common.utils.ThreadPoster;
import misadex.core.internal.common.base.banner.impl.BannerAdImpl;
import misadex.core.internal.common.base.banner.impl.LoadSuccessTask;

public class AdResponseTask implements Runnable {
    /**
     * Raw list whose items are cast to BaseAdInfo; only index 0 is ever read.
     */
    public final List adList;
    public final BannerAdImpl helper;

    public AdResponseTask(BannerAdImpl bannerAd, List list) {
        this.helper = bannerAd;
        this.adList = list;
    }

    @Override
    public void run() {
        Logger.info("BannerAdImpl", "handleAdResponse");
        List list = this.adList;
        // Null and empty both mean no ad; for example, size 0 only reports the failure, with no
        // download and no success post.
        if (list == null || list.size() == 0) {
            BannerAdImpl bannerAd = this.helper;
            MimoAdError mimoAdError = MimoAdError.ERROR_2001;
            int errorCode = mimoAdError.ERROR_CODE;
            String errorMsg = mimoAdError.ERROR_MSG;
            if (bannerAd == null) {
                throw null;
            }
            Logger.failure("BannerAdImpl", "notifyLoadFailederrorCode=" + errorCode + ",errorMsg=" + errorMsg);
            BannerAd.BannerLoadListener bannerLoadListener = bannerAd.loadListener;
            // With no listener set, the failure is only logged.
            if (bannerLoadListener != null) {
                bannerLoadListener.onAdLoadFailed(errorCode, errorMsg);
            }
        } else {
            BannerAdImpl bannerAd = this.helper;
            BaseAdInfo baseAdInfo = (BaseAdInfo) this.adList.get(0);
            if (bannerAd != null) {
                if (baseAdInfo.getDspWeight() == null) {
                    Logger.info("BannerAdImpl", "callBackDataToMediation:  jsonArray is null");
                } else {
                    // Hand the DSP weights to the mediation adapter through reflection
                    try {
                        // The match is made on the class name string, and any exception from
                        // lookup or invoke is caught and logged, so image handling below still
                        // runs.
                        if (bannerAd.loadListener.getClass().toString().contains("MiMoAdBannerNewAdapter")) {
                            Method declaredMethod = Class.forName("com.xiaomi.ad.mediation.mimo.MediationBannerAdLoadListener").getMethod("setDspWeight", JSONArray.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(bannerAd.loadListener, baseAdInfo.getDspWeight());
                        }
                    } catch (Exception e) {
                        Logger.warn("BannerAdImpl", "callBackDataToMediation:", e);
                    }
                }
                BannerAdImpl impl = this.helper;
                BaseAdInfo baseAdInfo2 = (BaseAdInfo) this.adList.get(0);
                if (impl != null) {
                    String assetImageUrl = baseAdInfo2.getAssetImageUrl();
                    String cachedPath = impl.downloader.getPath(assetImageUrl);
                    // TextUtils.isEmpty treats both null and "" as not cached.
                    if (!TextUtils.isEmpty(cachedPath)) {
                        Logger.debug("BannerAdImpl", "Resource is cached: ", assetImageUrl);
                        baseAdInfo2.setImgLocalPath(cachedPath);
                        // LoadSuccessTask receives only impl, so the chosen ad reaches it through
                        // this field, which must be set before posting.
                        impl.adInfo = baseAdInfo2;
                        ThreadPoster.post(new LoadSuccessTask(impl));
                        return;
                    }
                    Logger.debug("BannerAdImpl", "Start download resource: ", assetImageUrl);
                    // The listener wraps this ad and is registered with the downloader before the
                    // download of the same URL is started.
                    BannerAdImpl.ResourceDownloadListener resourceDownloadTask = impl.new ResourceDownloadListener(baseAdInfo2);
                    impl.downloader.submitTask(resourceDownloadTask);
                    impl.downloader.startDownload(assetImageUrl);
                    return;
                }
                throw null;
            }
            throw null;
        }
    }
}
