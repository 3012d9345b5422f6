/*
 * Answers a splash-ad cache query for a calling app. It first decides whether showing is blocked,
 * either by a per-day count already reached today or by a pending impression. Only when nothing
 * blocks showing and the screen state is not 1, it loads V3 template records and keeps those whose
 * template assets are all in the disk cache. From those it picks the first whose template style
 * passes the caller's unsupported tags, and falls back to a plain content record query when none
 * qualifies. The chosen record is converted to AdContentData and returned as JSON.
 */
package ad.content.cache;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.Asset;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.TemplateData;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecordV3;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentTemplateRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.TemplateStyleRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ad.content.cache.dao.ContentRecordDao;
import ad.content.cache.dao.ContentRecordV3Dao;
import ad.content.cache.dao.ContentTemplateDao;
import ad.content.cache.dao.ShowWhere;
import ad.content.cache.dao.SpHelper;
import ad.content.cache.dao.TemplateConfigDao;
import ad.content.cache.utils.CheckUtils;
import ad.content.cache.utils.DeviceUtils;
import ad.content.cache.utils.JsonUtils;
import ad.content.cache.utils.StringUtils;
import ad.content.cache.utils.TimeUtils;
import ad.content.cache.utils.VersionUtils;
import ad.support.StringBuilderHelper;

/**
 * Registered under the command name given to the base constructor; execute is its only entry
 * point.
 */
public class QueryCacheSplashAdCmd extends BaseCommand {
   public QueryCacheSplashAdCmd() {
      super("queryCacheSplashAd");
   }

   @Override
   public String execute(Context context, String caller, String callerSdkVersion, String paramJson) {
      AdLogger2.i("CmdQueryCacheSplashAd", "call from " + caller);
      ConfigRequestResult configRequestFactory = SpHelper.getConfigFactory(context);
      ImpressionRule splashCacheHelper = new SplashCacheHelper(context);
      boolean screenOn = DeviceUtils.getScreenOnState(context) == 1;
      AdLogger2.dFormat("CmdQueryCacheSplashAd", "readScreenOn: %s", screenOn);
      String today = TimeUtils.formatDate("yyyy-MM-dd");
      SpHelper spHelper = (SpHelper) configRequestFactory;
      int period;
      // Settings are read under the helper's lock. The daily limit defaults to 1 when unset, so
      // one counted show on today's date is enough to block cached content.
      synchronized (spHelper.lock) {
         period = spHelper.getSp(caller).getInt("splash_app_day_impfc", 1);
      }
      boolean hasImpression;
      // The daily cap applies only when the stored date is today. For example, with a limit of 3
      // and a stored count of 3 the cap fires, while a limit of 0 or below disables it and the
      // pending-impression check decides instead.
      if (today.equals(((SpHelper) configRequestFactory).getDate(caller)) && period > 0 && ((SpHelper) configRequestFactory).getCount(caller) >= period) {
         AdLogger2.i("AppDayFcRule", "disturb is triggered");
         hasImpression = true;
      } else {
         hasImpression = splashCacheHelper.hasPendingImpression(caller);
      }

      AdContentData content = null;
      // Content is looked up only when nothing blocks showing and the screen state read above is
      // not 1; otherwise content stays null and the JSON form of null is returned.
      if (!hasImpression && !screenOn) {
         AdLogger2.d("CmdQueryCacheSplashAd", "query cached content");
         AdSlotParam param = JsonUtils.fromJson(paramJson, AdSlotParam.class);
         int adType = param.adType;
         // Any ad type other than 1 or 18 is rewritten to 1 before querying, so the fallback query
         // below then filters by 1.
         if (adType != 1 && adType != 18) {
            param.adType = 1;
         }

         int sdkVer = VersionUtils.parseVersion(callerSdkVersion);
         // A caller SDK version that parses to 0 ends the command with a null result instead of
         // JSON.
         if (sdkVer == 0) {
            AdLogger2.w("CmdQueryCacheSplashAd", "query cached content, callerSdkVersion is wrong, please check it!");
            return null;
         }

         // Callers below version 33 are always queried with orientation 1, which selects the
         // PORTRAIT show-where clauses below.
         if (sdkVer < 33) {
            param.orientation = 1;
         }

         SpHelper factory = (SpHelper) SpHelper.getConfigFactory(context);
         long showInterval;
         synchronized (factory.lock) {
            showInterval = factory.getSp(caller).getLong("splash_show_time_interval", 0L);
         }
         // Only the first slot id is used, so the request needs at least one.
         String slotId = param.adIds.get(0);
         int orientation = param.orientation;
         Map<String, Integer> unsupportedTags = param.unsupportedTags;
         AdLogger2.i("CmdQueryCacheSplashAd", "query CachedContentV3");
         ContentRecordV3Dao v3Dao = ContentRecordV3Dao.getInstance(context);
         v3Dao.clear(caller);
         List<ContentRecord> templates = new ArrayList<>();
         ShowWhere portraitCacheShowWhere = 1 == orientation ? ShowWhere.CONTENT_V3_PORTRAIT_CACHE_SHOW_WHERE : ShowWhere.CONTENT_V3_LANDSCAPE_CACHE_SHOW_WHERE;
         long now = TimeUtils.currentTimeMillis();
         String date = TimeUtils.formatDate("yyyy-MM-dd");
         // The arguments bind the caller, the current time twice, the slot, the earliest allowed
         // last-show time and today's date. For example, an interval of 600000 ms at now =
         // 1,000,000,000 gives 999,400,000. Rows are ordered by priority, then display count, then
         // newest update.
         for (ContentRecord contentRecord : (ArrayList<ContentRecord>) v3Dao.query(ContentRecordV3.class, null, portraitCacheShowWhere, new String[] {
                 caller, String.valueOf(now), String.valueOf(now), slotId,
                 String.valueOf(now - showInterval), date
         }, "priority asc, displayCount asc, updateTime desc", String.valueOf(4))) {
            if (contentRecord != null) {
               // A record is kept only if its template row exists and has assets, and every asset
               // with a non-blank path is found in the template disk cache. Any other non-null
               // record is deleted from the V3 store at the bottom of the loop.
               ContentTemplateRecord record = new ContentTemplateDao(v3Dao.context).queryTemplate(caller, contentRecord.contentId_, contentRecord.templateId);
               if (record != null && !CheckUtils.isEmpty(record.assets)) {
                  boolean allAssetValid = true;
                  for (Asset asset : record.assets) {
                     if (asset != null && !StringUtils.isBlank(asset.filePath)) {
                        Context assetContext = v3Dao.context;
                        String filePath = asset.filePath;
                        int lastIndexOf;
                        boolean copyed;
                        // a content:// asset is expected in the disk cache under its last path segment
                        if (!TextUtils.isEmpty(filePath) && filePath.startsWith("content://")
                                && (lastIndexOf = filePath.lastIndexOf("/")) < filePath.length()) {
                           StringBuilder builder = StringBuilderHelper.newBuilder("diskcache://");
                           lastIndexOf++;
                           String cacheUri = builder.append(filePath.substring(lastIndexOf)).toString();
                           copyed = CacheUriUtils.isDiskCacheUri(cacheUri)
                                   ? DiskCacheManager.getInstance(assetContext, "tplate").exists(assetContext, cacheUri)
                                   : CheckUtils.fileExists(cacheUri);
                        } else {
                           copyed = false;
                        }
                        if (!copyed) {
                           allAssetValid = false;
                        }
                     }
                  }

                  if (allAssetValid) {
                     // Kept records get their assets, template data and style attached, so the
                     // conversion below receives the full template.
                     contentRecord.assets = record.assets;
                     contentRecord.templateData = new TemplateData(record.templateContext, record.motions, record.motionData);
                     TemplateStyleRecord styleRecord = new TemplateConfigDao(v3Dao.context).queryStyle(contentRecord.slotId_, contentRecord.templateId);
                     contentRecord.templateStyle = styleRecord != null ? styleRecord.style : null;
                     templates.add(contentRecord);
                     continue;
                  }
               }

               v3Dao.delete(caller, contentRecord.contentId_, contentRecord.templateId, contentRecord.slotId_, "delete not exists");
            }
         }

         ContentRecord contentRecordV3;
         found: {
            // The labelled block leaves in contentRecordV3 the first non-null record whose style
            // passes the unsupported-tag check. With no unsupported tags, the first non-null
            // record wins; if the loop ends without a break, the value is set to null.
            if (!CheckUtils.isEmpty(templates)) {
               Iterator<ContentRecord> iterator = templates.iterator();
               while (iterator.hasNext()) {
                  contentRecordV3 = iterator.next();
                  if (contentRecordV3 != null) {
                     TemplateConfigDao configDao = new TemplateConfigDao(context);
                     String templateId = contentRecordV3.templateId;
                     boolean isUnsup = false;
                     if (!CheckUtils.isEmptyMap(unsupportedTags)) {
                        TemplateStyleRecord style = configDao.queryStyle(slotId, templateId);
                        // A missing style counts as unsupported whenever the caller sent any
                        // unsupported tags.
                        if (style == null || configDao.isUnsupported(style.tag, unsupportedTags)) {
                           AdLogger2.i("TemplateConfigDao", "not support");
                           isUnsup = true;
                        }
                     }

                     if (!isUnsup) {
                        AdLogger2.i("CmdQueryCacheSplashAd", "v3 content got");
                        break found;
                     }
                  }
               }
            }
            contentRecordV3 = null;
         }

         // The fallback to the plain content store uses the same caller, time, slot, interval and
         // date arguments, plus the ad type as a seventh argument.
         if (contentRecordV3 == null) {
            ContentRecordDao contentRecordDao = new ContentRecordDao(context);
            contentRecordDao.clear(caller);
            String slotIdV2 = param.adIds.get(0);
            int orientationV2 = param.orientation;
            int adTypeV2 = param.adType;
            ShowWhere landShowWhere = 1 == orientationV2 ? ShowWhere.CONTENT_PORTRAIT_CACHE_SHOW_WHERE : ShowWhere.CONTENT_LANDSCAPE_CACHE_SHOW_WHERE;
            long nowV2 = TimeUtils.currentTimeMillis();
            String dateV2 = TimeUtils.formatDate("yyyy-MM-dd");
            contentRecordV3 = contentRecordDao.query(caller, landShowWhere, new String[] {
                    caller, String.valueOf(nowV2), String.valueOf(nowV2), slotIdV2,
                    String.valueOf(nowV2 - showInterval), dateV2, String.valueOf(adTypeV2)
            });
         }

         AdLogger2.i("CmdQueryCacheSplashAd", StringBuilderHelper.newBuilder("content record ").append(StringUtils.toJson(contentRecordV3)).toString());
         // Converts the chosen record, which may still be null after the fallback, into the data
         // object that is serialized and returned.
         content = AdContentData.蠶鱅鼕(context, contentRecordV3);
      }

      return JsonUtils.toJson(content);
   }
}
