/*
 * Turns a server load result into calls on the holder's NativeAd load listener, with each call run
 * inside a Runnable handed to ThreadPoster. A null or empty list, or a null first ad, reports
 * ERROR_2001. Otherwise only the first ad is used: its DSP weights are passed on where they apply,
 * it is stored in the holder's controller, and it is wrapped in NativeAdDataImpl for
 * onAdLoadSuccess.
 */
package ad.nativead.impl;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import ad.util.ThreadPoster;
import ad.util.Logger;
import ad.util.error.AdLoadError;
import app.mimo.server.AdLoadListener;

/*
回调广告
 */
public class NativeAdLoadCallback implements AdLoadListener {

    public final NativeAdImpl holder;

    public NativeAdLoadCallback(NativeAdImpl holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(final List<BaseAdInfo> ads) {
        ThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                // A null list and an empty one fail the same way; for example, a list of size 0
                // gives onAdLoadFailed with ERROR_2001's code and message.
                if (ads == null || ads.size() == 0) {
                    MimoAdError error = MimoAdError.ERROR_2001;
                    if (holder.loadListener != null)
                        holder.loadListener.onAdLoadFailed(error.ERROR_CODE, error.ERROR_MSG);
                    return;
                }
                BaseAdInfo info = ads.get(0);
                if (info == null) {
                    MimoAdError error = MimoAdError.ERROR_2001;
                    if (holder.loadListener != null)
                        holder.loadListener.onAdLoadFailed(error.ERROR_CODE, error.ERROR_MSG);
                    return;
                }
                if (info.getDspWeight() == null) {
                    Logger.warn("NativeAdImpl", "callBackDataToMediation:  jsonArray is null");
                } else {
                    try {
                        // hand the DSP weights to the mediation adapter's listener via reflection
                        if (holder.loadListener.getClass().toString().contains("MiMoAdFeedAdapter")) {
                            Method method = Class.forName("com.xiaomi.ad.mediation.mimo.MediationFeedAdLoadListener")
                                    .getMethod("setDspWeight", JSONArray.class);
                            method.setAccessible(true);
                            method.invoke(holder.loadListener, info.getDspWeight());
                        }
                    } catch (Exception e) {
                        Logger.error("NativeAdImpl", "callBackDataToMediation:", e);
                    }
                }
                // The ad is stored before the listener is told, so the controller's trackAdEvent
                // already carries this ad by the time onAdLoadSuccess runs.
                holder.feedUiController.adInfo = info;
                NativeAdDataImpl adData = new NativeAdDataImpl();
                adData.adInfo = info;
                if (holder.loadListener != null)
                    holder.loadListener.onAdLoadSuccess(adData);
            }
        });
    }

    @Override
    public void onAdLoadError(final AdLoadError error) {
        ThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (holder.loadListener != null)
                    holder.loadListener.onAdLoadFailed(error.errorCode, error.errorMessage);
            }
        });
    }
}
