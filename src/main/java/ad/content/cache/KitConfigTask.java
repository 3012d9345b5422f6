/*
 * Fetches the kit configuration from a server at most once per stored refresh interval, then saves
 * the returned settings into the ConfigSpHandler preferences. run checks the interval and calls
 * requestKitConfig, which builds a KitConfigReq from device data and the stored "sha256". On a 200
 * reply, updateKitConfig writes every field through one editor and then adjusts TV splash
 * parameters. It also calls changedInterval, which restarts the cache-ad broadcast receiver and
 * alarm only when the trigger interval changed.
 */
package ad.content.cache;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.beans.metadata.KitDevice;
import com.huawei.openalliance.ad.ppskit.beans.server.KitConfigReq;
import com.huawei.openalliance.ad.ppskit.beans.server.KitConfigRsp;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import ad.content.cache.kit.content.handler.ConfigChangedTask;
import ad.content.cache.kit.content.handler.KitNetHandler;
import ad.content.cache.kit.content.handler.LsdMgtHandler;
import ad.content.cache.kit.content.handler.SplashParamsHandler;
import ad.content.cache.kit.content.utils.ApkUtil;
import ad.content.cache.kit.content.utils.CountryUtil;
import ad.content.cache.kit.content.utils.DeviceUtil;
import ad.content.cache.kit.content.utils.ExsplashTask;
import ad.content.cache.kit.content.utils.SplashCacheConfig;
import ad.content.cache.kit.content.utils.ThreadHelper;
import ad.content.cache.kit.content.utils.TvSplashUtil;
import ad.tv.splash.TvSplashReqRegisterEntr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable meant to run off the caller's thread, since it does network I/O and a synchronous
 * preferences commit; kitContext supplies the Context used everywhere.
 */
public class KitConfigTask implements Runnable {
    /**
     * May be null; run checks it before notifying, and only a 200 reply triggers onConfigUpdated.
     */
    public final KitTaskContext.Callback callback;
    public final KitTaskContext kitContext;

    public KitConfigTask(final KitTaskContext kitContext,
                         final KitTaskContext.Callback callback) {
        this.kitContext = kitContext;
        this.callback = callback;
    }

    /**
     * 获取kit配置
     */
    @Override
    public void run() {
        // 请求时间判断
        boolean isTimeReach = true;
        final ConfigSpHandler configSp = (ConfigSpHandler) ConfigSpHandler.竈爩(kitContext.context);
        final long refreshTime = configSp.鱅爩鼕颱鬚鼕();
        // The stored interval is multiplied by 60000 to compare with millisecond times, so it
        // counts minutes: 30 gives 1,800,000 ms.
        final long refreshInterval = configSp.籲蠶鱅矡()
                * 60000;
        final long currTime = System.currentTimeMillis();
        // Example: with a 30-minute interval and the last request 20 minutes ago, 1,200,000 <=
        // 1,800,000, so the fetch is skipped; an interval of 0 skips only when the difference is
        // zero or negative.
        if (currTime - refreshTime <= refreshInterval) {
            isTimeReach = false;
        }

        // 时间未达到请求要求,直接返回
        if (!isTimeReach) {
            return;
        }

        // The request time is saved before the network call, so a failed or null response still
        // waits a full interval before the next attempt.
        configSp.鱅簾颱齇爩齇鷙竈(currTime);

        final KitConfigRsp kitConfigRsp = requestKitConfig();
        // Only retcode 200 applies the response and notifies the callback; a null response, as
        // returned by requestKitConfig on any failure, falls to the error branch.
        if (kitConfigRsp != null && 200 == kitConfigRsp.retcode) {
            Logger.d("KitConfigProcessor", "get kit config success");
            updateKitConfig(configSp, kitConfigRsp);
            if (callback != null) {
                callback.onConfigUpdated();
            }
        } else if (kitConfigRsp != null && 206 == kitConfigRsp.retcode) {
            // 206: 配置无变化, 刷新请求时间
            configSp.鱅簾颱齇爩齇鷙竈(System.currentTimeMillis());
            Logger.d("KitConfigProcessor", "git kit config is no change");
        } else {
            // 请求服务器结果错误或者网络错误
            Logger.d("KitConfigProcessor", "get kit config failed");
        }
    }

    /**
     * Returns null when the API returns no response or throws; run treats null the same as a
     * server error.
     */
    private KitConfigRsp requestKitConfig() {
        KitNetHandler netHandler = (KitNetHandler) KitNetHandler.getInstance(kitContext.context);
        Logger.i("KitNetHandler", "request pps kit config");
        Context context = netHandler.context;
        KitConfigReq req = new KitConfigReq();
        // If any device lookup throws, the catch only logs and the partly filled request is still
        // sent.
        try {
            req.simCountryIso = DeviceUtil.getSimCountryIso(context);
            req.routerCountry = CountryUtil.toCountryCode(CountryCodeProvider.getInstance(context)
                    .getRouterCountry());
            // Fixed version code sent with every request.
            req.ppsKitVerCode = String.valueOf(30458301);
            req.device = new KitDevice(context);
            ConfigSpHandler reqConfigSp = (ConfigSpHandler) ConfigSpHandler.竈爩(context);
            String sha256;
            // Reads "sha256" under the same lock updateKitConfig holds while writing it, so the
            // value echoed back is the one stored from the last successful response.
            synchronized (reqConfigSp.蠶鱅鼕) {
                sha256 = reqConfigSp.癵籲簾龘龘齇齇鱅().getString("sha256", "");
            }
            req.sha256 = sha256;
        } catch (Throwable e) {
            Logger.e("KitConfigReq", "get kit config req exception");
        }
        ConfigStore configStore = ConfigSpHandler.竈爩(netHandler.context);
        try {
            KitConfigApi api = netHandler.getApi(netHandler.context.getPackageName());
            ConfigSpHandler netConfigSp = (ConfigSpHandler) configStore;
            Response response = api.request(netConfigSp.蠶爩竈糴鬚籲鬚(),
                    req, netHandler.getHeaders(req));
            if (response != null) {
                // The response payload is cast to KitConfigRsp; a wrong payload type would raise
                // ClassCastException, caught below and turned into null.
                return (KitConfigRsp) response.鬚鬚鷙貜籲;
            }
            return null;
        } catch (IllegalArgumentException e) {
            Logger.e("KitNetHandler", "requestKitConfig IllegalArgumentException");
        } catch (Exception e) {
            Logger.e("KitNetHandler", "requestKitConfig Exception");
        }
        return null;
    }

    private void updateKitConfig(final ConfigSpHandler sp, final KitConfigRsp kitConfigRsp) {
        // Captured before the editor commits new values, so changedInterval later compares the
        // response's trigger interval against the previous stored value.
        int intSuffix = sp.龘鷙();

        // An empty allow list in the response is filled from the stored list, or, if none is
        // stored, from getTvLauncherPackage, whose result is also persisted so later empty replies
        // reuse it.
        if (TextUtils.isEmpty(kitConfigRsp.sleepLightAllowPkgList)) {
            Logger.d("KitConfigProcessor", "sleepLightAllowPkgList is null");
            if (TextUtils.isEmpty(sp.鱅齇癵簾蠶())) {
                String sleepLightAllowPkgList = getTvLauncherPackage(kitContext.context);
                sp.癵鱅籲糴糴鷙蠶(sleepLightAllowPkgList);
                kitConfigRsp.sleepLightAllowPkgList = sleepLightAllowPkgList;
            } else {
                kitConfigRsp.sleepLightAllowPkgList = sp.鱅齇癵簾蠶();
            }
        }
        // All writes go into one editor under sp's lock and become visible together at the commit
        // at the end of this block.
        synchronized (sp.蠶鱅鼕) {
            SharedPreferences.Editor editor = sp.癵籲簾龘龘齇齇鱅().edit();

            sp.鷙龘(editor, "app_usage_collect", kitConfigRsp.appUsageCollect);
            sp.鷙龘(editor, "app_usage_report", kitConfigRsp.appUsageReport);
            sp.鷙龘(editor, "app_install_report", kitConfigRsp.appInstallReport);
            sp.鷙龘(editor, "app_usage_valid_time", kitConfigRsp.appUsageValidTime);
            sp.鷙龘(editor, "kit_config_refresh_interval", kitConfigRsp.configRefreshInterval);
            sp.鬚颱(editor, "kit_oiad_event_report_interval", kitConfigRsp.oaidReportTimeInterval);
            // Null strings are skipped, so the previously stored value stays; an empty string is
            // still written because only null is checked.
            String maxSdkVer = kitConfigRsp.maxSdkVersionInstallViaAidl;
            if (maxSdkVer != null) {
                editor.putString("kit_max_ver_install_via_aidl", maxSdkVer);
            }
            String maxThiradSdkVer = kitConfigRsp.maxThiradSdkVersionInstallViaAidl;
            if (maxThiradSdkVer != null) {
                editor.putString("kit_max_third_ver_install_via_aidl", maxThiradSdkVer);
            }
            sp.鷙龘(editor, "kit_oaid_mode", kitConfigRsp.oaidMode);
            sp.鷙龘(editor, "kit_install_referrer_cache_days", kitConfigRsp.installReferrerCacheDays);
            // The list must be a JSON object; it is wrapped under one key, e.g. {"a":1} is stored
            // as {"installReferrerWhiteList":{"a":1}}. Invalid JSON is logged and nothing is
            // written, keeping the old value.
            String whiteList = kitConfigRsp.installReferrerWhiteList;
            if (!TextUtils.isEmpty(whiteList)) {
                String installReferrerWhiteList = null;
                try {
                    JSONObject contentObj = new JSONObject(whiteList);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("installReferrerWhiteList", contentObj);
                    installReferrerWhiteList = jsonObj.toString();
                } catch (JSONException e) {
                    Logger.w("ConfigSp", "putInstallReferrerWhiteList JSONException");
                }
                if (installReferrerWhiteList != null) {
                    editor.putString("kit_install_referrer_white_list", installReferrerWhiteList);
                }
            }
            // Same wrapping as above, under "uuidWhiteList".
            whiteList = kitConfigRsp.appAccessWhiteList;
            if (!TextUtils.isEmpty(whiteList)) {
                String uuidWhiteList = null;
                try {
                    JSONObject contentObj = new JSONObject(whiteList);
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("uuidWhiteList", contentObj);
                    uuidWhiteList = jsonObj.toString();
                } catch (JSONException e) {
                    Logger.w("ConfigSp", "putUUIDWhiteList JSONException");
                }
                if (uuidWhiteList != null) {
                    editor.putString("kit_uuid_white_list", uuidWhiteList);
                }
            }
            String blockList = kitConfigRsp.installReportBlockList;
            if (blockList != null) {
                editor.putString("kit_install_report_block_list", blockList);
            }
            editor.putLong("kit_config_refresh_last_time", System.currentTimeMillis());
            // Reporting stays enabled unless reportControl equals "n" ignoring case; a null
            // reportControl therefore enables it.
            editor.putBoolean("kit_enable_report", !"n".equalsIgnoreCase(kitConfigRsp.reportControl));
            sp.鷙龘(editor, "kit_analysis_enable", kitConfigRsp.analysisEnable);
            Integer num = kitConfigRsp.allowAdSkipTime;
            // Negative values are replaced by null before saving, e.g. -1 becomes null while 0 is
            // kept; the two cache fields below follow the same rule.
            sp.鷙龘(editor, "tv_allow_ad_skip_time", num == null || num.intValue() >= 0 ? kitConfigRsp.allowAdSkipTime : null);

            num = kitConfigRsp.cacheAdReqTiggerOneDayTimes;
            sp.鷙龘(editor, "tv_cache_ad_one_day_times", num == null || num.intValue() >= 0 ? kitConfigRsp.cacheAdReqTiggerOneDayTimes : null);
            num = kitConfigRsp.cacheAdreqTriggerInterval;
            sp.鷙龘(editor, "tv_cache_ad_interval", num == null || num.intValue() >= 0 ? kitConfigRsp.cacheAdreqTriggerInterval : null);

            String wisScreenPkgName = kitConfigRsp.wisScreenPkgName;
            if (wisScreenPkgName != null) {
                editor.putString("wis_screen_pkg_name", wisScreenPkgName);
            }
            String wisScreenSlotId = kitConfigRsp.wisScreenSlotId;
            if (wisScreenSlotId != null) {
                editor.putString("wis_screen_slot_id", wisScreenSlotId);
            }

            sp.鷙龘(editor, "consent_sync_intvl", kitConfigRsp.consentSyncIntvl);
            sp.颱齇蠶爩貜鬚(editor, kitConfigRsp.configMap);
            sp.鼕蠶鱅爩鬚蠶鬚(editor, kitConfigRsp.adOpenShowScene);
            sp.糴龘鼕籲(editor, kitConfigRsp.adShowPlayMode);
            sp.齇籲鱅蠶籲竈鬚颱癵(editor, kitConfigRsp.adShowBrandList);
            String sha256 = kitConfigRsp.sha256;
            if (sha256 != null) {
                editor.putString("sha256", sha256);
            }

            sp.鷙龘(editor, "support_sdk_server_gzip", kitConfigRsp.supSdkServerGzip);
            // dr1 gates all four keys: dr2 to dr4 are written whenever dr1 is non-null, whatever
            // their own values.
            if (kitConfigRsp.dr1 != null) {
                editor.putString("dr1", kitConfigRsp.dr1);
                editor.putString("dr2", kitConfigRsp.dr2);
                editor.putString("dr3", kitConfigRsp.dr3);
                editor.putString("dr4", kitConfigRsp.dr4);
            }

            Integer exsplashEnabled = kitConfigRsp.exsplashEnable;
            // The exsplash task is scheduled only when exsplashEnable is exactly 0 and sp's field
            // is non-null; the flag itself is stored in every case.
            if (exsplashEnabled != null && exsplashEnabled.intValue() == 0 && sp.鬚鬚鷙貜籲 != null) {
                ThreadHelper.schedule(new ExsplashTask(sp.鬚鬚鷙貜籲), 0, false);
            }
            sp.鷙龘(editor, "kit_exsplash_enable", exsplashEnabled);

            // The allow-list update takes a second lock nested inside sp's main lock.
            synchronized (sp.鷙蠶龘籲龘矡鼕齇) {
                sp.鼕爩簾.蠶鱅鼕(kitConfigRsp.sleepLightAllowPkgList);
            }

            ThreadHelper.schedule(new ConfigChangedTask(sp), 0, false);
            sp.糴籲貜鱅鱅竈蠶();
            // commit writes synchronously, so the stored values are on disk before the TV handling
            // below runs.
            editor.commit();
        }

        // 注册接口的变化
        changedInterval(kitContext.context,
                kitConfigRsp.cacheAdreqTriggerInterval,
                intSuffix);
        // On devices without TV splash support, the splash timing, lsdMgtApk and installed-apk
        // check are all skipped.
        if (TvSplashUtil.isSupported(kitContext.context)) {
            SplashParamsHandler splashParams;
            // Lazily creates the shared SplashParamsHandler under its lock so concurrent callers
            // get a single instance.
            synchronized (SplashParamsHandler.LOCK) {
                if (SplashParamsHandler.sInstance == null) {
                    SplashParamsHandler.sInstance = new SplashParamsHandler(kitContext.context);
                }
                splashParams = (SplashParamsHandler) SplashParamsHandler.sInstance;
            }
            splashParams.setDisplayAdMinTimeClose(kitConfigRsp.displayAdMinTimeClose);
            splashParams.setDisplayAdMinTimeSleep(kitConfigRsp.displayAdMinTimeSleep);
            new LsdMgtHandler(kitContext.context).setLsdMgtApk(kitConfigRsp.lsdMgtApk);
            TvInstallChecker installChecker = TvInstallChecker.getInstance(kitContext.context);
            Logger.i("TvInstallChecker", "checkAllInstalledApkInMgt");
            // The installed-apk check runs asynchronously, so run may return before it finishes.
            ThreadHelper.execute(new CheckInstalledApkTask(installChecker));
        }
    }

    /**
     * Returns the default launcher package unless it is missing and the alternative launcher is
     * installed; if neither is installed, the default is still returned.
     */
    private static String getTvLauncherPackage(Context context) {
        Logger.i("ApkUtil", "getTvLauncherPackage");
        String launcherPkg = "com.huawei.homevision.launcher";
        // 未安装华为桌面但安装了荣耀桌面时使用荣耀桌面
        if (!ApkUtil.isInstalled(context, "com.huawei.homevision.launcher")
                && ApkUtil.isInstalled(context, "com.hihonor.homevision.launcher")) {
            launcherPkg = "com.hihonor.homevision.launcher";
        }
        return launcherPkg;
    }

    private static void changedInterval(Context context, Integer interval, int oldInterval) {
        // Negative intervals count as absent. Examples: interval -5 becomes null and nothing
        // happens; interval 30 with old 30 returns; interval 60 with old 30 restarts the receiver.
        Integer newInterval = interval != null && interval.intValue() < 0 ? null : interval;
        if (newInterval == null || newInterval.equals(oldInterval)) {
            return;
        }
        Logger.i("TvSplashReqRegisterEntr", "cache interval changed, restart");
        Logger.i("TvSplashReqRegisterEntr", "stop");
        // Stops the current receiver and alarm first, so a changed interval never leaves the old
        // alarm scheduled.
        TvSplashReqRegisterEntr.unregisterReceiver(context);
        AlarmHelper.cancelAlarm(context, "com.huawei.android.ppskit.CHCHE_AD_ACTION");
        Logger.i("TvSplashReqRegisterEntr", "start");
        // Outside the main process, or with caching disabled, the receiver and alarm stay stopped
        // after the teardown above, and only a log line is written.
        if (DeviceUtil.isMainProcess(context)
                && SplashCacheConfig.getInstance(context).isCacheEnabled()) {
            try {
                TvSplashReqRegisterEntr.unregisterReceiver(context);
                // The existing receiver object is reused when present, so repeated restarts do not
                // create new instances.
                if (TvSplashReqRegisterEntr.receiver == null) {
                    TvSplashReqRegisterEntr.receiver = new CacheAdReceiver();
                }
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.huawei.android.ppskit.CHCHE_AD_ACTION");
                // Because the filter has a data scheme, only broadcasts carrying a "package" data
                // URI match it.
                filter.addDataScheme("package");
                Logger.i("TvSplashReqRegisterEntr", "register receiver");
                // Senders must hold the given permission for their broadcast to reach this
                // receiver.
                context.registerReceiver(TvSplashReqRegisterEntr.receiver,
                        filter, "com.huawei.permission.hms.ads.START_SERVICE", null);
            } catch (IllegalStateException e) {
                Logger.e("TvSplashReqRegisterEntr", "registerReceiver IllegalStateException");
            } catch (Throwable e) {
                Logger.e("TvSplashReqRegisterEntr", "registerReceiver Exception");
            }
            // The alarm is set even when registration threw, since both catches only log.
            TvSplashReqRegisterEntr.setAlarm(context, "com.huawei.android.ppskit.CHCHE_AD_ACTION");
        } else {
            Logger.printf("TvSplashReqRegisterEntr",
                    "register failed, mainProcess: %s",
                    DeviceUtil.isMainProcess(context));
        }
    }
}
