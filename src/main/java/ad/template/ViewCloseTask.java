/*
 * Removes the controller's template view from its container as a Runnable, clears the reference
 * and records a CLOSE event.
 */
package ad.template;

import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

public class ViewCloseTask implements Runnable {
    public final TemplateViewListener listener;

    public ViewCloseTask(TemplateViewListener templateViewListener) {
        this.listener = templateViewListener;
    }

    @Override
    public void run() {
        listener.controller.container.removeView(listener.controller.templateView);
        // Cleared after removal, so the controller keeps no reference to the closed view.
        listener.controller.templateView = null;
        listener.controller.trackAdEvent(AdEvent.CLOSE);
    }
}
