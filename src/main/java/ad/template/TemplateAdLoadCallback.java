/*
 * Turns the server's load result into calls on the template ad's listener. An empty list or a null
 * first entry reports error 2001. Otherwise the first ad info is stored in the holder and
 * onAdLoaded fires, after any DSP weights are handed to a mediation listener. Load errors go
 * through TemplateAdImpl.notifyLoadFailed.
 */
package ad.template;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import app.mimo.server.AdLoadListener;
import ad.utils.Logger;
import ad.utils.error.AdLoadError;

public class TemplateAdLoadCallback implements AdLoadListener {
    public final TemplateAdImpl adHolder;

    public TemplateAdLoadCallback(TemplateAdImpl adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onAdsLoaded(List<BaseAdInfo> adInfos) {
        // Only the first entry is used. An empty list and a null first entry both report error
        // 2001, and both log and notify inline instead of calling notifyLoadFailed.
        if (adInfos.size() == 0) {
            MimoAdError error = MimoAdError.ERROR_2001;
            int code = error.ERROR_CODE;
            String message = error.ERROR_MSG;
            Logger.error("TemplateAdImpl", "notifyLoadFailed error.code=" + code + ",error.msg=" + message);
            TemplateAd.TemplateAdLoadListener loadListener = adHolder.adListener;
            if (loadListener != null) {
                loadListener.onAdLoadFailed(code, message);
            }
            return;
        }
        BaseAdInfo baseAdInfo = adInfos.get(0);
        if (baseAdInfo == null) {
            MimoAdError error = MimoAdError.ERROR_2001;
            int code = error.ERROR_CODE;
            String message = error.ERROR_MSG;
            Logger.error("TemplateAdImpl", "notifyLoadFailed error.code=" + code + ",error.msg=" + message);
            TemplateAd.TemplateAdLoadListener loadListener = adHolder.adListener;
            if (loadListener != null) {
                loadListener.onAdLoadFailed(code, message);
            }
            return;
        }
        Logger.info("TemplateAdImpl", "onLoad() onSuccess()");
        // A missing weight array only skips the mediation hand-off, and the ad still counts as
        // loaded.
        if (baseAdInfo.getDspWeight() == null) {
            Logger.info("TemplateAdImpl", "callBackDataToMediation:  jsonArray is null");
        } else {
            try {
                // Hand the DSP weights to the mediation adapter's listener through reflection
                if (adHolder.adListener.getClass().toString().contains("MiMoAdTemplateAdapter")) {
                    // This is looked up by name at run time, so the mediation class need not be
                    // present. A missing class or method, or a null listener in the check above,
                    // lands in the catch, which only logs.
                    Method method = Class.forName("com.xiaomi.ad.mediation.mimo.MediationTemplateAdLoadListener")
                            .getMethod("setDspWeight", JSONArray.class);
                    method.setAccessible(true);
                    method.invoke(adHolder.adListener, baseAdInfo.getDspWeight());
                }
            } catch (Exception e) {
                Logger.warn("TemplateAdImpl", "callBackDataToMediation:", e);
            }
        }
        Logger.info("TemplateAdImpl", "handleAdRequestSuccess");
        // Stored before the listener is told, so a listener that reads adInfo inside onAdLoaded
        // sees this ad.
        adHolder.adInfo = baseAdInfo;
        TemplateAd.TemplateAdLoadListener loadListener = adHolder.adListener;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    @Override
    public void onLoadError(AdLoadError adLoadError) {
        Logger.error("TemplateAdImpl", "loadAndShow onFailure errorCode=" + adLoadError.code);
        TemplateAdImpl.notifyLoadFailed(adHolder, adLoadError);
    }
}
