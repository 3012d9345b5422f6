package ad.template;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import ad.utils.Logger;
import ad.utils.error.AdLoadError;

/**
 * Holds the template ad's load listener, the loaded ad info and its UI controller.
 */
public class TemplateAdImpl {
    /**
     * May be null; the failure and success notifications skip it then.
     */
    public TemplateAd.TemplateAdLoadListener adListener;
    /**
     * Created with the holder, one controller per instance.
     */
    public TemplateUIController controller = new TemplateUIController();
    /**
     * Set by the load callback once an ad arrives.
     */
    public BaseAdInfo adInfo;

    /**
     * Logs a load failure and passes it on to the load listener.
     *
     * @param adLoadError the load error
     */
    public static void notifyLoadFailed(TemplateAdImpl ad, AdLoadError adLoadError) {
        Logger.error("TemplateAdImpl", "notifyLoadFailed error.code=" + adLoadError.code + ",error.msg=" + adLoadError.message);
        if (ad.adListener != null) {
            ad.adListener.onAdLoadFailed(adLoadError.code, adLoadError.message);
        }
    }
}
