/*
 * Keeps a bottom-centred, wrap-content window view and detaches it from its activity's window
 * manager. The constructor builds the window layout parameters once and computes a default
 * vertical offset from 30 dp. The public fields are shared mutable state for callers. dismiss goes
 * ahead only when contentView is non-null, its activity is found and not destroyed, a window
 * manager is available and showing is true.
 */
package app.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import app.common.AppContext;
import app.common.Logger;
import app.common.display.DimenUtils;
import app.popup.activate.ActivatePrefs;

public class ToastBar {

    /**
     * True while contentView is attached; dismiss checks it before removeView so an unattached
     * view is never removed.
     */
    public boolean showing;
    public View contentView;
    public int yOffset;
    public long duration;


    public ToastBar() {
        WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.flags = 196648;
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowLayoutParams.format = android.graphics.PixelFormat.TRANSLUCENT;
        windowLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams = windowLayoutParams;
        yOffset = DimenUtils.dpToPx(AppContext.getContext(), 30.0f);
    }

    /**
     * Fetched lazily from the activity on the first dismiss, then reused.
     */
    public WindowManager windowManager;

    public long lastShowTime;

    /**
     * Final, so one params object is reused; its fields stay mutable.
     */
    public final WindowManager.LayoutParams layoutParams;

    public void dismiss() {
        if (contentView == null) {
            Logger.warn("ToastBar", "The Parameter of mContentView cannot be Null");
            return;
        }
        Activity activity = ActivatePrefs.getActivity(contentView);
        // Removing a view from a destroyed activity's window could fail, so it returns early and
        // leaves showing unchanged.
        if (activity == null || ActivatePrefs.isActivityDestroyed(activity)) {
            Logger.warn("ToastBar", "Activity has destroyed");
            return;
        }

        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowManager == null) {
            Logger.warn("ToastBar", "Create windowManager failed");
            return;
        }
        if (showing) {
            try {
                windowManager.removeView(contentView);
                // Cleared only after removeView returns; if removal throws, showing stays true so
                // a later dismiss tries again.
                showing = false;
            } catch (Exception e) {
                Logger.error("ToastBar", "Dismiss toastBar failed", e);
            }
        }
    }


}
