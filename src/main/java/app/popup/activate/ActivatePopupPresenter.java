/*
 * Handles callbacks for one shown activation popup, fixed to a single record, trigger time and
 * style. Each callback reports a POPUP_WINDOW ratio event. First display saves the record and
 * stores a future timestamp, a click dismisses the manager's popup and opens the deep link, and
 * closing clears the manager's popup state and stores the current time. Preference writes run on
 * the background executor, so they may finish after the callback returns.
 */
package app.popup.activate;

import android.content.SharedPreferences;
import android.view.View;

import com.miui.zeus.mimo.sdk.activate.ActivatePopupStyleType;

import app.popup.Popup;
import app.popup.deeplink.Opener;
import app.popup.util.AdExecutors;
import app.popup.util.AppContext;
import app.popup.util.Logger;
import app.popup.util.tracker.AdEventTracker;

public class ActivatePopupPresenter implements Popup.Anchor {
    public final ActivatePopupManager manager;
    public final ActivationRecord info;
    public final long triggerTime;
    public final ActivatePopupStyleType style;


    public ActivatePopupPresenter(ActivatePopupManager manager,
                           ActivationRecord info,
                           long triggerTime,
                           ActivatePopupStyleType style) {
        this.manager = manager;
        this.info = info;
        this.triggerTime = triggerTime;
        this.style = style;
    }

    @Override
    public void firstShown() {
        // POPUP_A reports view_a; every other style, null included, reports view_b.
        String viewButtonName = style == ActivatePopupStyleType.POPUP_A ? "view_a" : "view_b";
        AdEventTracker.ratio(info.posId, "POPUP_WINDOW", viewButtonName, triggerTime, "");

        AdExecutors.bridge.execute(new Runnable() {
            @Override
            public void run() {
                ActivatePrefs.saveActivation(info);
                long ts = System.currentTimeMillis();
                // Current time plus the record's interval: an interval of 60,000 ms at time
                // 1,000,000 stores 1,060,000.
                long next = ts + info.getIntervalMillis();
                SharedPreferences.Editor editor = ActivatePrefs.getPrefsHolder().preferences.edit();
                editor.putLong("key_last_activate_popup_time", next);
                editor.apply();
            }
        });
    }

    @Override
    public void onViewClicked(View v) {
        AdEventTracker.ratio(info.posId, "POPUP_WINDOW", "open", triggerTime, "");

        // Clearing the field after dismissing stops a later call from dismissing the same popup
        // again.
        if (manager.currentPopup != null) {
            manager.currentPopup.dismiss();
            manager.currentPopup = null;
        }

        // 先交给DeepLink处理组件，未处理时直接打开
        try {
            String deepLink = info.deepLink;
            String packageName = info.packageName;
            String sourcePackage = info.sourcePackage;
            // The handler gets the first try; only when it returns false does Opener open the link
            // and package. Any throwable is logged and swallowed.
            if (!manager.deepLinkHandler.handleDeeplink(sourcePackage, packageName, deepLink)) {
                new Opener().open(AppContext.getContext(), deepLink, packageName);
            }
        } catch (Throwable e) {
            Logger.logError("ActivatePopupManager", "handleDeepLink e:", e);
        }
    }

    @Override
    public void onPopupClosed() {
        manager.popupShowing = false;
        manager.currentPopup = null;
        AdEventTracker.ratio(info.posId, "POPUP_WINDOW", "close", triggerTime, "");
        AdExecutors.bridge.execute(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                SharedPreferences.Editor editor = ActivatePrefs.getPrefsHolder().preferences.edit();
                // Replaces the value written by firstShown with the close time.
                editor.putLong("key_last_activate_popup_time", ts);
                editor.apply();
            }
        });
    }
}
