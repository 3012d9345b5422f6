/*
 * Rebuilds the controller's ad view as a Runnable. It clears the container, creates a
 * TemplateWebView, checks the ad info and its H5 template, attaches a TemplateViewListener, loads
 * the template, adds the view and then tells the controller the view exists. Missing ad info or an
 * empty template reports error 3008 through the controller. Any exception reports render failure
 * 3001 to the interaction listener.
 */
package ad.template;

import android.content.Context;
import android.text.TextUtils;

import ad.template.view.TemplateWebView;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import ad.utils.Logger;
import ad.utils.AppContext;

/**
 * Builds the H5 template view for an ad and puts it into the controller's container.
 */
public class TemplateViewCreateTask implements Runnable {
    public final TemplateUIController controller;
    public final BaseAdInfo adInfo;

    public TemplateViewCreateTask(TemplateUIController controller, BaseAdInfo baseAdInfo) {
        this.controller = controller;
        this.adInfo = baseAdInfo;
    }

    @Override
    public void run() {
        try {
            // Cleared first, so an earlier ad view is gone even when this run fails later.
            controller.container.removeAllViews();
            AppContext.checkInit();
            Context context = AppContext.context;
            // Created before the checks, so when they fail, templateView is set but never added to the
            // container.
            controller.templateView = new TemplateWebView(context);
            if (adInfo == null) {
                Logger.error("TemplateUIController", "baseAdInfo为空");
                TemplateUIController.notifyLoadFailed(controller, MimoAdError.ERROR_3008);
                return;
            }
            if (TextUtils.isEmpty(adInfo.getH5Template())) {
                Logger.error("TemplateUIController", "baseAdInfo.sdkAdDetail.h5Template信息为空");
                TemplateUIController.notifyLoadFailed(controller, MimoAdError.ERROR_3008);
                return;
            }
            controller.templateView.setTemplateUIControllerAdListener(new TemplateViewListener(controller));
            controller.templateView.loadTemplate(adInfo.getH5Template());
            controller.container.addView(controller.templateView);

            // Reached only once the view is in the container, because both early returns skip it.
            TemplateUIController.notifyViewCreated(controller);
        } catch (Exception e) {
            // Any exception lands here, including one from the controller's notify calls, and is
            // reported as error 3001 rather than 3008.
            Logger.exception("TemplateUIController", "showAd exception:", e);
            TemplateAd.TemplateAdInteractionListener interactionListener = controller.listener;
            if (interactionListener != null) {
                interactionListener.onAdRenderFailed(MimoAdError.ERROR_3001.ERROR_CODE, MimoAdError.ERROR_3001.ERROR_MSG);
            }
        }
    }
}
