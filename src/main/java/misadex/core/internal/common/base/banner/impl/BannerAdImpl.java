/*
 * Runs a rotating banner ad. It keeps the ad now on screen in adInfo and a replacement in
 * pendingAdInfo, and it shows each ad through the template or classic controller, chosen by the
 * ad's template type. showAd posts a render task and wraps the caller's listener. The wrapper's
 * onAdShow reads the rotation count and interval, then schedules RefreshTask on the shared
 * background handler. Each visible refresh requests a new ad through updateLoadAd, and the result
 * reaches updateAdView, which stores it as pending until onRenderSuccess promotes it. release
 * unregisters the lifecycle callbacks and cancels the pending refresh.
 */
package misadex.core.internal.common.base.banner.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;

import misadex.core.internal.common.base.net.download.DownloaderHolder;
import misadex.core.internal.common.base.net.download.ResourceDownloader;
import misadex.core.internal.common.base.net.loader.AdLoader;
import misadex.core.internal.common.base.net.request.AdSlot;
import misadex.core.internal.common.base.storage.Store;
import app.popup.activate.ActivatePrefs;
import misadex.core.internal.common.base.util.AppContext;
import misadex.core.internal.common.base.util.Logger;
import misadex.core.internal.common.base.util.ThreadPoster;
import renbezo.core.internal.common.banner.impl.BannerAdLoadCallback;
import renbezo.core.internal.common.banner.impl.BannerCreateTask;
import renbezo.core.internal.common.banner.impl.BannerViewInitTask;
import renbezo.core.internal.common.banner.impl.LoadFailedTask;
import renbezo.core.internal.common.banner.impl.TemplateShowTask;
import renbezo.core.internal.common.utils.error.AdLoadError;

public class BannerAdImpl {
    // 剩余轮播次数
    public int remainingShows;
    /**
     * Created once by the first showAd with that activity's canonical name, and unregistered in
     * release.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public ViewGroup container;
    public ListenerWrapper listenerWrapper;
    // 当前显示的广告
    public BaseAdInfo adInfo;
    public Activity activity;
    public String tagId;
    // 等待显示的广告
    public BaseAdInfo pendingAdInfo;
    public BannerAd.BannerLoadListener loadListener;
    // 刷新间隔
    public long refreshInterval;
    /**
     * Set back to null as soon as its download succeeds or fails.
     */
    public ResourceDownloadListener currentListener;

    /**
     * Cleared by the first onAdShow, so the rotation count is read from an ad only once per
     * instance.
     */
    public boolean firstShow = true;
    /**
     * Lets repeated showAd calls register the lifecycle callbacks only once.
     */
    public boolean registered = false;
    /**
     * RefreshTask reposts itself only while this is true.
     */
    public boolean enabled = true;

    /**
     * Opened under the name "mimosdk_adfeedback" and shared by both controllers.
     */
    public Store<BaseAdInfo> store;
    public ClassicBannerController classicController;
    public TemplateBannerController templateController;
    public ResourceDownloader downloader;
    /**
     * The process-wide background handler, shared by every instance. Refresh runs execute on its
     * thread.
     */
    public Handler handler;
    /**
     * A single instance per banner, so removeCallbacks can cancel it by identity.
     */
    public RefreshTask task;

    public BannerAdImpl() {
        AppContext.init();
        Context context = AppContext.context;
        store = new Store<>(context, "mimosdk_adfeedback");
        classicController = new ClassicBannerController(context, store);
        templateController = new TemplateBannerController(context, store);
        downloader = DownloaderHolder.INSTANCE;
        AppContext.init();
        // 后台线程的Handler，按需创建
        if (AppContext.bgHandler == null) {
            // The null check is repeated under the class lock, so instances built at the same time
            // create only one background thread.
            synchronized (AppContext.class) {
                if (AppContext.bgHandler == null) {
                    HandlerThread thread = new HandlerThread("zeus-bg-task-" + AppContext.context.getPackageName());
                    if (!thread.isAlive()) {
                        thread.start();
                    }
                    AppContext.bgHandler = new Handler(thread.getLooper());
                }
            }
        }
        handler = AppContext.bgHandler;
        task = new RefreshTask();
    }

    /**
     * Posts the refresh task only when an ad is current, shows remain and the interval is
     * positive. postDelayed takes milliseconds, so an interval of 30000 with 3 shows left runs the
     * first refresh 30 seconds later.
     */
    public static void startRefresh(BannerAdImpl bannerAd) {
        // 剩余轮播次数大于0且刷新间隔大于0时，开始刷新广告
        if (bannerAd.adInfo != null && bannerAd.remainingShows > 0) {
            if (bannerAd.refreshInterval > 0) {
                bannerAd.handler.postDelayed(bannerAd.task, bannerAd.refreshInterval);
            }
        }
    }

    /**
     * Only logs the error and forwards its code and message to the load listener, if one is set.
     */
    public static void notifyLoadFailed(BannerAdImpl bannerAd, AdLoadError error) {
        Logger.d("BannerAdImpl", "notifyLoadFailederrorCode=" + error.errorCode + ",errorMsg=" + error.errorMsg);
        if (bannerAd.loadListener != null) {
            bannerAd.loadListener.onAdLoadFailed(error.errorCode, error.errorMsg);
        }
    }

    /**
     * 释放资源，取消生命周期回调和刷新任务
     */
    public void release() {
        classicController.release();
        templateController.release();

        Application application = AppContext.getApplication();
        if (application == null) {
            Logger.d("BannerAdImpl", "unRegisterActivityLifecycleCallbacks application == null");
        } else {
            if (lifecycleCallbacks != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
        // Removes the queued refresh, so no further reloads are requested for this banner.
        handler.removeCallbacks(task);
    }

    /**
     * The interval argument goes to the chosen controller's refreshInterval. It is separate from
     * this class's refreshInterval, which comes from the ad itself.
     */
    public void showAd(Activity activity, ViewGroup container, float interval,
                       BannerAd.BannerInteractionListener listener) {
        if (container == null) {
            Logger.d("BannerAdImpl", "showAd failed, container can not be null");
        }
        Logger.i("BannerAdImpl", "showAd");
        this.activity = activity;
        this.container = container;
        this.listenerWrapper = new ListenerWrapper(listener);
        // The current adInfo's template type decides the controller: template ads use templateController,
        // all others use classicController. adInfo must already be set here.
        if (adInfo != null && ActivatePrefs.isTemplate(adInfo.getTemplateType())) {
            // 模板广告
            TemplateBannerController templateController = this.templateController;
            BaseAdInfo baseAdInfo = this.adInfo;
            ViewGroup viewGroup = this.container;
            ListenerWrapper listenerWrapper = this.listenerWrapper;
            // lastShowTime is recorded before the null check, so a show that fails still updates
            // it.
            templateController.lastShowTime = System.currentTimeMillis();
            Logger.i("BannerUIController", "showBanner");
            templateController.adInfo = baseAdInfo;
            templateController.activity = activity;
            templateController.currentListener = listenerWrapper;
            // A missing ad reports ERROR_2001 through onRenderFail. The listener is then dropped
            // from the controller, so no further callbacks reach it.
            if (baseAdInfo == null) {
                MimoAdError error = MimoAdError.ERROR_2001;
                int code = error.ERROR_CODE;
                String msg = error.ERROR_MSG;
                Logger.d("BannerUIController", "notifyViewShowFailed errorCode=" + code + ",msg=" + msg);
                if (templateController.currentListener != null) {
                    templateController.currentListener.onRenderFail(code, msg);
                    templateController.currentListener = null;
                }
                Logger.d("BannerUIController", "Empty splash ad info view arguments");
            } else {
                baseAdInfo.setLaunchActivity(activity);
                templateController.refreshInterval = interval;
                templateController.container = viewGroup;
                // Rendering runs later in TemplateShowTask on the controller's handler, so showAd
                // returns before the view exists.
                templateController.handler.post(new TemplateShowTask(templateController, activity, baseAdInfo));
            }
        } else {
            // Same steps as the template branch, except the activity is not stored on the
            // controller and BannerViewInitTask does the rendering.
            ClassicBannerController adRequestInfo = this.classicController;
            BaseAdInfo baseAdInfo = this.adInfo;
            ViewGroup viewGroup = this.container;
            ListenerWrapper listenerWrapper = this.listenerWrapper;
            adRequestInfo.lastShowTime = System.currentTimeMillis();
            Logger.i("BannerUIController", "showBanner");
            adRequestInfo.adInfo = baseAdInfo;
            adRequestInfo.currentListener = listenerWrapper;
            if (baseAdInfo == null) {
                MimoAdError error = MimoAdError.ERROR_2001;
                int code = error.ERROR_CODE;
                String msg = error.ERROR_MSG;
                Logger.d("BannerUIController", "notifyViewShowFailed errorCode=" + code + ",msg=" + msg);
                if (adRequestInfo.currentListener != null) {
                    adRequestInfo.currentListener.onRenderFail(code, msg);
                    adRequestInfo.currentListener = null;
                }
                Logger.d("BannerUIController", "Empty splash ad info view arguments");
            } else {
                baseAdInfo.setLaunchActivity(activity);
                adRequestInfo.refreshInterval = interval;
                adRequestInfo.container = viewGroup;
                adRequestInfo.handler.post(new BannerViewInitTask(adRequestInfo, baseAdInfo));
            }
        }

        if (!registered) {
            registered = true;
            // 监听Activity的生命周期
            Application application = AppContext.getApplication();
            if (application == null) {
                Logger.d("BannerAdImpl", "registerActivityLifecycleCallbacks application == null");
            } else {
                // The name comes from the activity passed to the first showAd. Later calls reuse
                // the same callbacks object.
                String activityName = activity.getClass().getCanonicalName();
                if (lifecycleCallbacks == null) {
                    lifecycleCallbacks = new FeedbackViewModelInitializer(this, activityName);
                }
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    /**
     * 更新广告View
     *
     * @param newAdInfo 新的广告信息
     */
    public final void updateAdView(BaseAdInfo newAdInfo) {
        // The new ad is only staged here and replaces adInfo in onRenderSuccess. The branch
        // follows the current ad's template type, not the new ad's.
        Logger.i("BannerAdImpl", "updateAdView");
        pendingAdInfo = newAdInfo;
        if (ActivatePrefs.isTemplate(adInfo.getTemplateType())) {
            TemplateBannerController templateController = this.templateController;
            Logger.i("BannerUIController", "updateBannerView");
            // The update is posted only after a first show has left a container and a current view
            // on the controller. Otherwise it is just logged and the banner keeps its old ad.
            if (templateController.container != null
                    && newAdInfo != null
                    && templateController.currentAdView != null) {
                templateController.handler.post(new BannerCreateTask(templateController, newAdInfo));
            } else {
                Logger.d("BannerUIController", "mContainer is null?" + (templateController.container == null) + ",adInfo is null?"
                        + (newAdInfo == null) + ",mCurrentAdView is null?" + (templateController.currentAdView == null));
            }
        } else {
            ClassicBannerController classicController = this.classicController;
            Logger.i("BannerUIController", "updateBannerView");
            if (classicController.container != null
                    && newAdInfo != null
                    && classicController.currentAdView != null) {
                // BannerUpdateTask runs on the classic controller's handler, mirroring
                // BannerCreateTask in the template branch.
                classicController.handler.post(new BannerUpdateTask(classicController, newAdInfo));
            } else {
                Logger.d("BannerUIController", "mContainer is null?" + (classicController.container == null) + ",adInfo is null?"
                        + (newAdInfo == null) + ",mCurrentAdView is null?" + (classicController.currentAdView == null));
            }
        }
    }

    /**
     * 素材下载监听
     */
    public class ResourceDownloadListener implements ResourceDownloader.DownloadListener {
        /**
         * The ad whose asset image this listener waits for.
         */
        public BaseAdInfo adInfo;

        public ResourceDownloadListener(BaseAdInfo adInfo) {
            this.adInfo = adInfo;
        }

        @Override
        public void onDownloadSuccess(String fileId) {
            Logger.i("BannerAdImpl", "Resource download successful: ", fileId);
            // Events for any file id other than this ad's asset image URL are ignored, so each
            // listener reacts only to its own download.
            if (adInfo == null || !TextUtils.equals(fileId, adInfo.getAssetImageUrl())) {
                return;
            }
            // 素材下载成功后，设置本地路径
            adInfo.setImgLocalPath(downloader.getPath(fileId));
            // The downloaded ad becomes current before LoadSuccessTask is posted, so the success
            // handling sees the new ad with its local image path.
            BannerAdImpl.this.adInfo = adInfo;
            ThreadPoster.post(new LoadSuccessTask(BannerAdImpl.this));
            // 移除下载监听
            downloader.release(this);
            currentListener = null;
        }

        @Override
        public void onDownloadFailed(String fileId) {
            Logger.d("BannerAdImpl", "Resource download failed: " + fileId);
            if (adInfo == null || !TextUtils.equals(fileId, adInfo.getAssetImageUrl())) {
                return;
            }
            // 素材下载失败，通知广告加载失败
            AdLoadError error = new AdLoadError(MimoAdError.ERROR_3000);
            ThreadPoster.post(new LoadFailedTask(BannerAdImpl.this, error));
            // 移除下载监听
            downloader.release(this);
            currentListener = null;
        }
    }

    // 定时刷新广告的任务
    public class RefreshTask implements Runnable {
        @Override
        public void run() {
            try {
                // Clears any queued copy first, so this task is never queued twice when it is
                // reposted below.
                handler.removeCallbacks(this);
                if (remainingShows > 0 && refreshInterval > 0) {
                    // Passes 0.2f to ActivatePrefs.isViewVisible, together with the container of
                    // whichever controller matches the current ad's template type.
                    boolean reported = ActivatePrefs.isViewVisible(
                            ActivatePrefs.isTemplate(adInfo.getTemplateType()) ? templateController.container : classicController.container,
                            0.2f);
                    if (reported) {
                        Logger.i("BannerAdImpl", "need updateLoadAd");
                        updateLoadAd();
                        // A show is used up when the request is sent, not when it loads. With 2
                        // shows left, two visible runs bring the count to 0, and the next run
                        // neither reloads nor reposts.
                        remainingShows--;
                    } else {
                        // A hidden banner uses up no show, but the task is still reposted, so the
                        // check repeats after another interval.
                        Logger.i("BannerAdImpl", "not need updateLoadAd");
                    }

                    if (enabled) {
                        handler.postDelayed(task, refreshInterval);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    // 请求新的广告
    private void updateLoadAd() {
        Logger.i("BannerAdImpl", "updateLoadAd");
        // Requests one ad of slot type 1 for this banner's tag id. BannerAdLoadCallback receives
        // the result.
        AdSlot slot = new AdSlot();
        slot.type = 1;
        slot.tagId = tagId;
        // The load result is delivered to BannerAdLoadCallback for this helper.
        slot.callback = new BannerAdLoadCallback(BannerAdImpl.this);
        AdLoader.getInstance().load(slot);
    }

    // 包装外部的交互监听
    public class ListenerWrapper implements BannerAd.BannerInteractionListener {
        /**
         * May be null, so every callback checks it before forwarding.
         */
        public BannerAd.BannerInteractionListener bridge;

        public ListenerWrapper(BannerAd.BannerInteractionListener bridge) {
            this.bridge = bridge;
        }

        @Override
        public void onAdShow() {
            Logger.i("BannerAdImpl", "onAdShow");
            if (bridge != null) {
                bridge.onAdShow();
            }

            // The first show reads both values from the current ad. Later shows take only the
            // interval from the pending ad, and remainingShows keeps counting down: an ad allowing
            // 5 rotations gives 5 refreshes in total.
            if (firstShow) {
                firstShow = false;
                // 首次展示时，从当前广告读取轮播次数和刷新间隔
                if (adInfo != null) {
                    remainingShows = adInfo.getCirculationMaxTime();
                    refreshInterval = adInfo.getRefreshInterval();
                }
            } else {
                // 之后使用新广告的刷新间隔
                if (pendingAdInfo != null) {
                    refreshInterval = pendingAdInfo.getRefreshInterval();
                }
            }

            // Runs after every show, so each new ad restarts the delay with its own interval.
            startRefresh(BannerAdImpl.this);
        }

        @Override
        public void onAdClick() {
            Logger.i("BannerAdImpl", "onAdClick");
            if (bridge != null) {
                bridge.onAdClick();
            }
        }

        @Override
        public void onAdDismiss() {
            Logger.i("BannerAdImpl", "onAdDismiss");
            if (bridge != null) {
                bridge.onAdDismiss();
            }
        }

        @Override
        public void onRenderFail(int errorCode, String errorMsg) {
            Logger.d("BannerAdImpl", "onRenderFail code=" + errorCode + ",errorMsg=" + errorMsg);
            if (bridge != null) {
                bridge.onRenderFail(errorCode, errorMsg);
            }
        }

        @Override
        public void onRenderSuccess() {
            Logger.i("BannerAdImpl", "onRenderSuccess");
            // 渲染成功后，新广告成为当前广告
            if (pendingAdInfo != null) {
                adInfo = pendingAdInfo;
            }

            if (bridge != null) {
                bridge.onRenderSuccess();
            }
        }
    }
}
