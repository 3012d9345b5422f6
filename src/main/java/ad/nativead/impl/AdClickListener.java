/*
 * Handles a click on the feed view: records a CLICK event, then passes the controller's current ad
 * info to its action handler and notifies any interaction listener.
 */
package ad.nativead.impl;

import android.view.View;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

/**
 * 监听信息流view点击并上报信息
 */

public class AdClickListener implements View.OnClickListener {

    public final FeedUiController owner;

    public AdClickListener(FeedUiController feedUiController) {
        this.owner = feedUiController;
    }

    @Override
    public void onClick(View v) {
        owner.trackAdEvent(AdEvent.CLICK);
        // The ad info is read at click time, so it is whatever NativeAdLoadCallback last stored.
        owner.actionHandler.handleClick(owner.adInfo);
        if (owner.interactionListener != null)
            owner.interactionListener.onAdClick();
    }
}
