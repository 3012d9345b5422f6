/*
 * Answers a caller's app-config request with one callback reply: it checks the parameter and SDK
 * version, requests config from the server, and replies -1 on failure or 200 with a body. A 206
 * retcode counts as unchanged config; only the refresh time is saved. A full success updates the
 * config store, may add a splash-mode override to the reply, then saves the disk-cache,
 * cache-limit, analysis-switch and template settings. The reply is sent before these writes, so
 * the caller does not wait for them. Any throwable ends up rethrown unchanged.
 */
package ad.content.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.android.hms.ppskit.g;
import com.huawei.openalliance.ad.ppskit.beans.metadata.SlotTemplateRsp;
import com.huawei.openalliance.ad.ppskit.beans.metadata.TemplateConfig;
import com.huawei.openalliance.ad.ppskit.beans.server.AppConfigReq;
import com.huawei.openalliance.ad.ppskit.beans.server.AppConfigRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.TemplateStyleRecord;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ad.ppskit.net.http.Response;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import ad.content.cache.data.AppConfigDao;
import ad.content.cache.data.SqlConstants;
import ad.content.cache.data.TemplateDao;
import ad.content.cache.data.ThirdReportApi;
import ad.content.cache.util.CollectionUtils;
import ad.content.cache.util.HttpUtils;
import ad.content.cache.util.JsonUtils;
import ad.content.cache.util.StringUtils;
import ad.content.cache.util.TaskExecutor;
import ad.core.content.cache.core.SdkInfo;

/**
 * Subclasses supply only the log tag; the whole execute flow lives here and answers once through
 * the callback, with 200 or -1.
 */
public abstract class AppConfigHandler extends BaseCommand {
    public AppConfigHandler(String apiName) {
        super(apiName);
    }

    @Override
    public void execute(Context context, String callingApp, String sdkVersion, String parameter, g callback) {
        try {
            // An empty parameter or a short SDK version gets the -1 reply.
            if (StringUtils.isEmpty(parameter)) {
                AdLogger2.error(getTag(), "adId is empty, please check it!");
                respond(callback, apiName, -1, "");
                return;
            }
            if (AdLogger2.isDebugEnabled()) {
                AdLogger2.debug(getTag(), "callerSdkVersion: %s", sdkVersion);
            }
            String[] split = sdkVersion.split("\\.");
            if (split.length < 4) {
                AdLogger2.error(getTag(), "sdkVersion is wrong, please check it!");
                respond(callback, apiName, -1, "");
                return;
            }
            // the slot id stays the raw parameter unless every field could be read
            String slotId = parameter;
            String uiEngineVer = null;
            String sha256 = null;
            Integer sdkType = null;
            // Parsing fails when the parameter is not a JSON object, leaving sdkType, uiEngineVer
            // and sha256 null. Once it parses, missing keys give optString's empty string and
            // optInt's 0, not null.
            try {
                JSONObject jSONObject = new JSONObject(parameter);
                String parsedSlotId = jSONObject.optString("slotid");
                sdkType = Integer.valueOf(jSONObject.optInt("sdk_type"));
                uiEngineVer = jSONObject.optString("uiEngineVer");
                sha256 = jSONObject.optString("sha256");
                slotId = parsedSlotId;
            } catch (Throwable unused) {
            }
            SdkInfo sdkInfo = new SdkInfo(slotId, sdkType, uiEngineVer, sha256);

            ConfigRequestResult appConfigDao = AppConfigDao.getInstance(context);
            ThirdReportApi reportApi = (ThirdReportApi) ThirdReportApi.getInstance(context);
            Pair<AppConfigRsp, String> requestAppConfig;
            try {
                AppConfigReq appConfigReq = reportApi.createAppConfigReq(callingApp, sdkVersion, sdkInfo);
                ConfigApi configApi = reportApi.getConfigApi(callingApp);
                AppConfigDao storeDao = (AppConfigDao) reportApi.configStore;
                Response response = configApi.requestConfig(storeDao.getServerStore(callingApp),
                        appConfigReq,
                        reportApi.buildHeaders(appConfigReq, "3.4.58.301", callingApp, null),
                        HttpUtils.getRequestExtra(callingApp));
                if (response == null) {
                    requestAppConfig = null;
                } else {
                    AppConfigRsp rsp = JsonUtils.fromJson((String) response.鬚鬚鷙貜籲, AppConfigRsp.class);
                    AppConfigDao serverStoreDao = (AppConfigDao) reportApi.configStore;
                    serverStoreDao.setServerStore(callingApp, rsp.serverStore);
                    rsp.responseCode = response.蠶鱅鼕 == 200 ? 0 : 1;
                    requestAppConfig = new Pair<>(rsp, (String) response.鬚鬚鷙貜籲);
                }
            } catch (IllegalArgumentException e) {
                AdLogger2.warn("\u9b1a\u7ac8\u9f47\u7ac8\u77e1\u7cf4", "requestAppConfig IllegalArgumentException");
                requestAppConfig = null;
            } catch (Exception e) {
                AdLogger2.warn("\u9b1a\u7ac8\u9f47\u7ac8\u77e1\u7cf4", "requestAppConfig Exception");
                requestAppConfig = null;
            }
            AppConfigRsp appConfigRsp = null;
            String rspBody = null;
            if (requestAppConfig != null) {
                appConfigRsp = (AppConfigRsp) requestAppConfig.first;
                rspBody = (String) requestAppConfig.second;
            }
            // Full success needs responseCode 0, retcode 200 and a non-empty body. Otherwise only
            // retcode 206 is still answered with 200, as the serialized response object rather
            // than the raw body.
            if (appConfigRsp == null || appConfigRsp.responseCode != 0 || 200 != appConfigRsp.retcode || TextUtils.isEmpty(rspBody)) {
                if (appConfigRsp == null || 206 != appConfigRsp.retcode) {
                    respond(callback, apiName, -1, "");
                    return;
                }
                respond(callback, apiName, 200, JsonUtils.toJson(appConfigRsp));
                long currentTimeMillis = System.currentTimeMillis();
                AppConfigDao configCacheDao = (AppConfigDao) appConfigDao;
                // The refresh time is written under the DAO's lock with commit, so it is stored
                // before the method returns.
                synchronized (configCacheDao.lock) {
                    SharedPreferences.Editor editor = configCacheDao.getPrefs(callingApp).edit();
                    editor.putLong("config_refresh_last_time", currentTimeMillis);
                    editor.commit();
                }
                AdLogger2.info(getTag(), "service config is no change");
                return;
            }
            ((AppConfigDao) appConfigDao)
                    .update(callingApp, appConfigRsp, false);
            JSONObject rspJson = new JSONObject(rspBody);
            if (Integer.parseInt(split[2]) < 31 && appConfigRsp.鬚鬚鷙貜籲() != null &&
                    appConfigRsp.鬚鬚鷙貜籲().intValue() == 3) {
                rspJson.put("splashmode", 2);
            }
            respond(callback, apiName, 200, rspJson.toString());
            ConfigSpHandler mSpHandler = (ConfigSpHandler) ConfigSpHandler.竈爩(context);
            Long longValue = appConfigRsp.diskCacheValidTime;
            synchronized (mSpHandler.蠶鱅鼕) {
                SharedPreferences.Editor edit = mSpHandler.癵籲簾龘龘齇齇鱅().edit();
                mSpHandler.鬚颱(edit, "diskcache_valid_time", longValue);
                edit.apply();
            }
            // Each of the three ad-type handlers gets the same value from mSpHandler.
            AdTypeSpHolder.getSpHandler(context, "normal").putValue(context, mSpHandler.蠶鱅鼕());
            AdTypeSpHolder.getSpHandler(context, "ar").putValue(context, mSpHandler.蠶鱅鼕());
            AdTypeSpHolder.getSpHandler(context, "insre").putValue(context, mSpHandler.蠶鱅鼕());
            List list = null;
            // When the global setting is on and ex_splash_list is non-empty, for example "a;b"
            // giving two entries, the cache limits are neither stored nor used for a cleanup.
            if (Settings.Global.getInt(context.getContentResolver(), "ex_splash_func_status", 0) != 0) {
                String string = Settings.Global.getString(context.getContentResolver(), "ex_splash_list");
                if (!TextUtils.isEmpty(string)) {
                    list = Arrays.asList(string.split(";"));
                }
            }
            if (CollectionUtils.isEmpty(list)) {
                // Both limits are saved first, then TaskExecutor runs a CacheCleanupTask with the
                // same size and count.
                mSpHandler.爩颱(appConfigRsp.sdkCacheTotalMaxSize);
                Integer sDKCacheTotalMaxSize = appConfigRsp.sdkCacheTotalMaxSize;
                Integer sDKCacheTotalMaxNum = appConfigRsp.sdkCacheTotalMaxNum;
                mSpHandler.鬚鷙爩爩鱅(sDKCacheTotalMaxNum);
                mSpHandler.貜矡颱(sDKCacheTotalMaxSize);
                TaskExecutor.execute(new CacheCleanupTask(this, context, sDKCacheTotalMaxSize, sDKCacheTotalMaxNum));
            }
            String configMap = appConfigRsp.configMap;
            // A null or non-JSON configMap, or a missing analysisSwitch key, throws inside the
            // try. That failure is only logged, so the template work below still runs.
            synchronized (mSpHandler.蠶鱅鼕) {
                try {
                    mSpHandler.癵籲簾龘龘齇齇鱅().edit().putString("analysisSwitch", new JSONObject(configMap).getString("analysisSwitch")).commit();
                } catch (Throwable th) {
                    AdLogger2.errorFormat("ConfigSp", "save analysisSwitch err: %s", th.getClass().getSimpleName());
                }
            }
            TemplateDao templateDao = new TemplateDao(context);
            List<SlotTemplateRsp> slotTemplateRsps = appConfigRsp.slotTemplateRsp;
            // A response with no slot templates ends the call here, after the callback has already
            // been answered.
            if (CollectionUtils.isEmpty(slotTemplateRsps)) {
                AdLogger2.info("TemplateConfigDao", "slotTemplateRsps is empty");
                return;
            }
            // For each slot, its deleted templates are removed by slot and template id before its
            // updated templates are inserted. A null entry is skipped, and the whole pass runs
            // under the DAO's lock.
            synchronized (templateDao.lock) {
                for (SlotTemplateRsp mSlotTemplateRsp : slotTemplateRsps) {
                    if (mSlotTemplateRsp != null) {
                        if (!CollectionUtils.isEmpty(mSlotTemplateRsp.deletedTemplates)) {
                            String mSlotId = mSlotTemplateRsp.slotId;
                            List<String> list3 = mSlotTemplateRsp.deletedTemplates;
                            if (!CollectionUtils.isEmpty(list3)) {
                                Iterator<String> it2 = list3.iterator();
                                while (it2.hasNext()) {
                                    String mTemplateId = it2.next();
                                    templateDao.delete(TemplateStyleRecord.class, SqlConstants.TEMPLATE_STYLE_BY_SLOTID_AND_TEMPLATEID, new String[]{mSlotId, mTemplateId});
                                }
                            }
                        }
                    }
                    if (mSlotTemplateRsp != null && !CollectionUtils.isEmpty(mSlotTemplateRsp.updatedTemplates)) {
                        for (TemplateConfig tc : mSlotTemplateRsp.updatedTemplates) {
                            templateDao.insert(new TemplateStyleRecord(callingApp, mSlotTemplateRsp.slotId, tc));
                        }
                    }
                }
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * Supplies the tag used for most of this class's log lines.
     */
    public abstract String getTag();

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables pass through
     * without being declared. The return type lets callers write throw rethrow(...), so the
     * compiler sees that the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
