/*
 * Keeps one process-wide manager holding ad info keyed by package name, activation records keyed
 * by id, and the state of the single popup on screen. A main-looper handler reacts to message 1001
 * by building a click listener and a render task, both given this manager, and running them on a
 * background executor. A static check uses a record's last show time and interval to decide if it
 * qualifies, and another check compares the record's activity class with the tracked top activity.
 */
package app.popup.activate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.popup.Popup;
import app.cleanup.RemoteInstallProxy;
import app.popup.lifecycle.ActivityTracker;
import app.popup.util.AdExecutors;
import app.popup.util.AppContext;
import app.popup.util.Logger;
import app.popup.util.config.PopupConfig;

public class ActivatePopupManager {

    /**
     * Holder idiom: the instance is built on first access to this class, which also initializes
     * the app context through the constructor.
     */
    public static class SingletonHolder {
        public static final ActivatePopupManager instance = new ActivatePopupManager();
    }

    public static class PopupHandler extends Handler {
        /**
         * Weak so a queued message does not keep the manager alive; once cleared, messages are
         * dropped.
         */
        public WeakReference<ActivatePopupManager> managerRef;

        public PopupHandler(@NonNull Looper looper, ActivatePopupManager manager) {
            super(looper);
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message message) {
            if (managerRef == null) {
                return;
            }
            ActivatePopupManager manager = managerRef.get();
            if (manager == null) {
                return;
            }

            switch (message.what) {
                case 1001:
                    PopupClickListener listener = new PopupClickListener(manager);
                    PopupRenderTask renderer = new PopupRenderTask(manager, listener);
                    AdExecutors.bridge.execute(renderer);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Bound to the main looper, so messages are handled on the UI thread whatever thread sends
     * them.
     */
    public final PopupHandler handler = new PopupHandler(Looper.getMainLooper(), this);

    public boolean inited;

    // 存储的是跟package name对应的BaseAdInfo
    public final Map<String, BaseAdInfo> adInfosByPackage = new HashMap<>();
    // 存储的是跟ID对应的AdServerRequest
    public final Map<Long, ActivationRecord> popupInfosById = new HashMap<>();

    // 当前是否有弹窗在展示
    public boolean popupShowing;
    // DeepLink处理组件
    public RemoteInstallProxy deepLinkHandler;
    // 当前弹窗实例
    public Popup currentPopup;
    public boolean deepLinkPending;

    public ActivatePopupManager() {
        AppContext.init();
        deepLinkHandler = new RemoteInstallProxy(AppContext.context);
    }

    /**
     * Ads without a package name are ignored; a later ad for the same package replaces the earlier
     * one.
     */
    public void addAdInfo(BaseAdInfo ad) {
        if (ad == null) {
            return;
        }

        String packageName = ad.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        adInfosByPackage.put(packageName, ad);
    }

    public static boolean shouldShowPopup(ActivatePopupManager manager, ActivationRecord request, long now) {
        long lastShowTime = request.lastShowTime;
        String interval = request.intervalSeconds;

        // 单次激活后弹窗的间隔限制
        long limit;
        if (!TextUtils.isEmpty(interval)) {
            limit = -1;
            try {
                limit = Long.parseLong(interval);
                limit *= 1000L;
            } catch (Exception e) {
                Logger.logMessage("ActivatePopupInfo", e.getMessage());
            }
            // Text that fails to parse leaves -1, and zero or negative seconds land here too, so
            // "abc" or "0" both become 24 hours while "3600" gives 3,600,000 ms.
            if (limit <= 0) {
                // 默认为24小时间隔
                limit = 24 * 60 * 60 * 1000L;
            }
        } else {
            limit = 24 * 60 * 60 * 1000L;
        }

        // True only when fewer than limit ms have passed since lastShowTime and the config allows
        // the package; with a one-hour limit, a record shown 30 minutes ago passes the time test.
        return now - lastShowTime < limit &&
                PopupConfig.isAllowedToShowPopup(AppContext.getContext(), request.packageName);
    }

    public final boolean isTopActivity(@NonNull ActivationRecord info) {
        Activity act = ActivityTracker.Holder.instance.getTopActivity();
        if (act == null) {
            return false;
        }

        // Compares fully qualified class names; with no tracked activity the result is false.
        return TextUtils.equals(info.activityClass, act.getClass().getName());
    }

    public interface PopupHost {
    }
}
