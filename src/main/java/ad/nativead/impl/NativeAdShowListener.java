/*
 * Handles the ad being shown: it sets the launch activity on a loaded ad, records a VIEW event,
 * then notifies any interaction listener.
 */
package ad.nativead.impl;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import app.toast.DismissTask.AdShowListener;

import ad.lifecycle.ActivityMonitor;

/**
 * 监听信息流显示状态
 */

public class NativeAdShowListener implements AdShowListener {
    public final FeedUiController controller;

    public NativeAdShowListener(final FeedUiController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdShow() {
        // This is skipped before a successful load, while adInfo is still null.
        if (controller.adInfo != null)
            controller.adInfo.setLaunchActivity(ActivityMonitor.Holder.bridge.getLaunchActivity());
        controller.trackAdEvent(AdEvent.VIEW);
        if (controller.interactionListener != null)
            controller.interactionListener.onAdShow();
    }
}
