/*
 * Shows the same activation prompt as a bar added directly through the activity's WindowManager
 * instead of as a dialog, with an icon as well as the title. The constructor registers a weak
 * reference in the shared popup registry. show fills the view, routes its buttons to the anchor,
 * and maps the view's attach and detach to firstShown and onPopupClosed. It then stores a ToastBar
 * holding the view and duration in the toastBar field, adds the view to the window, and posts a
 * main-thread dismiss task. dismiss and dismissIf(true) both dismiss the stored bar and clear the
 * field.
 */
package app.popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewB;

import java.lang.ref.WeakReference;

import app.popup.activate.ActivatePopupManager;
import app.popup.activate.ActivatePopupPresenter;
import app.popup.activate.ActivatePrefs;
import app.sdk.ads.common.base.activate.PopupInfo;
import app.sdk.ads.common.base.monitor.AppContext;
import app.sdk.ads.common.base.monitor.DismissListener;
import app.sdk.ads.common.base.monitor.PopupRegistry;
import app.toast.ToastBarDismissTask;
import app.toast.ToastBar;
import app.sdk.ads.common.base.utils.Logger;

public class ToastPopup implements Popup, DismissListener {
    /**
     * Bar from the latest show. It is assigned before the window add, so dismiss can still reach
     * it when adding fails.
     */
    public ToastBar toastBar;

    public ToastPopup() {
        // Register so the popup can be dismissed from outside.
        PopupRegistry registry = PopupRegistry.Holder.INSTANCE;
        registry.init();
        registry.listeners.add(new WeakReference(this));
    }

    @Override
    public void dismissIf(boolean forced) {
        // Only a forced request closes the bar; otherwise it stays up.
        if (forced && null != toastBar) {
            toastBar.dismiss();
            toastBar = null;
        }
    }

    @Override
    public void show(PopupInfo popupInfo, final Anchor anchor) {
        Activity activity = AppContext.Holder.INSTANCE.getTopActivity();
        if (null == activity ||
                ActivatePrefs.isActivityDestroyed(activity)) {
            return;
        }
        ActivatePopupStyleViewB viewB = ActivatePopupStyleViewB.a(activity);
        viewB.setImage(popupInfo.icon);
        String appName = popupInfo.appName;
        StringBuilder builder = new StringBuilder();
        builder.append("您已安装");
        builder.append("\"");
        builder.append(TextUtils.isEmpty(appName) ? "" : appName);
        builder.append("\"");
        builder.append(",现在要打开吗？");
        viewB.setTitle(builder.toString());
        viewB.setClickOpenBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != anchor) {
                    ((ActivatePopupPresenter) anchor).onViewClicked(view);
                }
            }
        });
        viewB.setClickCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != anchor) {
                    ActivatePopupManager popupManager = ((ActivatePopupPresenter) anchor).manager;
                    Popup popup = popupManager.currentPopup;
                    if (null != popup) {
                        popup.dismiss();
                        popupManager.currentPopup = null;
                    }
                }
            }
        });
        // The attach state stands in for the dialog's show and dismiss listeners. Attach happens
        // once addView succeeds, and any later detach from the window reports the close.
        viewB.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (null != anchor) {
                    ((ActivatePopupPresenter) anchor).firstShown();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (null != anchor) {
                    ((ActivatePopupPresenter) anchor).onPopupClosed();
                }
            }
        });

        long duration = popupInfo.getDuration();
        ToastBar bar = new ToastBar();
        bar.contentView = viewB;
        bar.duration = duration;
        toastBar = bar;
        // The activity is resolved again from the view rather than reusing the one above. The bar
        // is shown only if that activity exists and is not destroyed.
        Activity barActivity = ActivatePrefs.getActivity(viewB);
        String message;
        if (null != barActivity && !ActivatePrefs.isActivityDestroyed(barActivity)) {
            // A freshly created bar has no window manager yet, so this branch always runs here and
            // fetches the activity's window service.
            if (null == bar.windowManager) {
                bar.windowManager = (WindowManager) barActivity.getSystemService("window");
            }
            WindowManager manager = bar.windowManager;
            if (null != manager) {
                // The showing flag stops the same view from being added twice; for a new bar it is
                // false.
                if (!bar.showing) {
                    try {
                        // When the view carries its own layout params, their width and height size
                        // the window; otherwise the bar's window params keep their sizes.
                        ViewGroup.LayoutParams viewParams = bar.contentView.getLayoutParams();
                        if (null != viewParams) {
                            WindowManager.LayoutParams params = bar.layoutParams;
                            params.width = viewParams.width;
                            params.height = viewParams.height;
                        }
                        WindowManager.LayoutParams params = bar.layoutParams;
                        params.y = bar.yOffset;
                        manager.addView(bar.contentView, params);
                        bar.showing = true;
                    } catch (Exception e) {
                        Logger.e("ToastBar", "Show toastBar failed", e);
                    }
                }
                // Hide the bar automatically once its duration has passed.
                if (bar.duration > 0L) {
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new ToastBarDismissTask(bar), bar.duration);
                }
                // Returning here skips the warning log below, which covers only the two failure
                // cases.
                return;
            }
            message = "Create windowManager failed";
        } else {
            message = "Activity has destroyed";
        }
        // Logs why the bar was not shown; toastBar still holds the unshown bar until dismiss
        // clears it.
        Logger.w("ToastBar", message);
    }

    @Override
    public void dismiss() {
        if (null != toastBar) {
            toastBar.dismiss();
            toastBar = null;
        }
    }
}
