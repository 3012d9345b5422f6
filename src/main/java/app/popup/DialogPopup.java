/*
 * Shows an activation prompt as a modal dialog over the current top activity, titled with the
 * installed app's name and offering cancel and open buttons. The constructor registers this popup
 * with the shared popup registry so outside code can reach dismissIf. show builds the view, routes
 * its buttons and the dialog's show and dismiss callbacks to the anchor, schedules an automatic
 * dismiss after the info's duration, then sizes and shows the dialog. The dialog field links show
 * to dismiss, and the anchor is always cast to ActivatePopupPresenter, so any other anchor type
 * fails with a ClassCastException.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewA;

import java.lang.ref.WeakReference;

import app.popup.activate.ActivatePopupManager;
import app.popup.activate.ActivatePopupPresenter;
import app.popup.activate.ActivatePrefs;
import app.sdk.ads.common.base.activate.PopupInfo;
import app.sdk.ads.common.base.monitor.AppContext;
import app.sdk.ads.common.base.monitor.DismissListener;
import app.sdk.ads.common.base.monitor.PopupRegistry;
import app.sdk.ads.common.base.utils.ContextHolder;
import app.sdk.ads.common.base.utils.display.ScreenUtils;

public class DialogPopup implements Popup, DismissListener {
    /**
     * Dialog from the latest show; null before any show and after a dismiss that found it showing.
     * A second show overwrites it, and the earlier dialog is then no longer reachable through this
     * field.
     */
    public Dialog dialog;

    public DialogPopup() {
        // Register so the popup can be dismissed from outside.
        PopupRegistry registry = PopupRegistry.Holder.INSTANCE;
        registry.init();
        // A weak reference lets the registry reach this popup without keeping it from being
        // garbage collected.
        registry.listeners.add(new WeakReference(this));
    }

    @Override
    public void show(PopupInfo popupInfo, final Anchor anchor) {
        Activity activity = AppContext.Holder.INSTANCE.getTopActivity();
        // With no top activity, or a destroyed one, nothing is shown and the anchor gets no
        // callbacks at all.
        if (null == activity ||
                ActivatePrefs.isActivityDestroyed(activity)) {
            return;
        }
        ActivatePopupStyleViewA viewA = ActivatePopupStyleViewA.a(activity);
        String appName = popupInfo.appName;
        StringBuilder builder = new StringBuilder();
        builder.append("您已安装");
        builder.append("\"");
        // A null or empty app name still yields the quote pair, so the title shows empty quotes
        // around nothing.
        builder.append(TextUtils.isEmpty(appName) ? "" : appName);
        builder.append("\"");
        builder.append(",现在要打开吗？");
        viewA.setTitle(builder.toString());
        viewA.setClickCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != anchor) {
                    // Cancel does not close this dialog directly; it dismisses whatever popup the
                    // presenter's manager holds as current and clears that slot, and the dismiss
                    // listener then reports the close.
                    ActivatePopupManager popupManager = ((ActivatePopupPresenter) anchor).manager;
                    Popup popup = popupManager.currentPopup;
                    if (null != popup) {
                        popup.dismiss();
                        popupManager.currentPopup = null;
                    }
                }
            }
        });
        viewA.setClickOpenBtn(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != anchor) {
                    ((ActivatePopupPresenter) anchor).onViewClicked(view);
                }
            }
        });

        long duration = popupInfo.getDuration();
        // The timer is posted on the content view; dismiss checks isShowing, so if the user
        // already closed the dialog the late run does nothing.
        viewA.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogPopup.this.dismiss();
            }
        }, duration);

        int resId = ActivatePrefs.getStyleResId("MimoDialogStyle");
        dialog = new Dialog(activity, resId);
        dialog.setContentView(viewA);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (null != anchor) {
                    ((ActivatePopupPresenter) anchor).firstShown();
                }
            }
        });
        // Every close path (cancel, the timer, or a forced dismiss from the registry) goes through
        // Dialog.dismiss, so each one reaches onPopupClosed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (null != anchor) {
                    ((ActivatePopupPresenter) anchor).onPopupClosed();
                }
            }
        });

        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                // Screen width minus a 12dp margin on each side.
                params.width = ScreenUtils.getScreenWidth(ContextHolder.getContext())
                        - ScreenUtils.dp2px(ContextHolder.getContext(), 12.0F) * 2;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
        // Outside touches and the back key cannot close it; only cancel, open handling, the timer
        // or an external dismiss can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void dismissIf(boolean forced) {
        // Non-forced requests are ignored and leave the dialog up.
        if (forced) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The field is cleared only when the dialog was showing, so a dialog that is not showing
        // keeps its reference.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
