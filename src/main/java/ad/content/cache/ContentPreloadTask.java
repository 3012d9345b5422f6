/*
 * Prepares a spare content cache for a slot's ad type and runs its cleanup in the background.
 * run() builds a fresh SpareCacheEntry keyed from the tag, response and ad type, and applies the
 * delay as a timeout to it and to the shared store. It then submits a pooled job that reads a
 * purge delay from config, schedules deleteInvalidContents on the store, and sets the store's
 * timer and expiry times. When no ContentQuery was given, the job also deletes every stored record
 * of the timer's ad type. The store must be a SpareCacheEntry whose timer is a
 * ContentCacheDbHelper backed by a ContentDao, or the casts throw.
 */
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.List;
import java.util.Map;

import ad.core.content.cache.core.db.ConfigCache;
import ad.core.content.cache.core.db.ContentDao;
import ad.core.content.cache.core.db.SqlConstants;
import ad.core.content.cache.core.utils.CollectionHelper;
import ad.core.content.cache.core.utils.NumberParser;
import ad.core.content.cache.core.utils.TaskScheduler;
import ad.core.content.cache.core.utils.ThreadPoolHelper;

public class ContentPreloadTask implements Runnable {
    public final AppHolder holder;
    public final ContentCacheManager cacheManager;
    public final String tag;
    public final AdContentRsp adContentRsp;
    public final AdSlotParam slotParam;
    public final long delay;
    public final int count;
    public final SpareCacheStore store;
    public final ContentQuery contentQuery;

    public ContentPreloadTask(AppHolder holder, ContentCacheManager cacheManager, String tag, AdContentRsp adContentRsp,
                              AdSlotParam slotParam, long delay, int count, SpareCacheStore store,
                              ContentQuery contentQuery) {
        this.holder = holder;
        this.cacheManager = cacheManager;
        this.tag = tag;
        this.adContentRsp = adContentRsp;
        this.slotParam = slotParam;
        this.delay = delay;
        this.count = count;
        this.store = store;
        this.contentQuery = contentQuery;
    }

    @Override
    public void run() {
        // The new entry gets its key from the cache manager, and its setup call is given both the
        // delay and the count before the timeout is set.
        SpareCacheEntry timeoutCache =
                new SpareCacheEntry(
                        this.holder.context,
                        this.cacheManager.createKey(this.tag, this.adContentRsp, this.slotParam.adType),
                        true,
                        this.slotParam.adType);
        timeoutCache.setup(this.delay, this.count);
        timeoutCache.setTimeout(this.delay);
        ((SpareCacheEntry) this.store).setTimeout(this.delay);
        // Everything after the timeouts runs on the thread pool, so run() returns without waiting
        // for config reads, scheduling or database deletes.
        ThreadPoolHelper.submit(new Runnable() {
            @Override
            public void run() {
                // Delay in seconds before invalid contents are purged, unless configured otherwise
                long delaySeconds = 20;
                ConfigCache instance = (ConfigCache) ConfigCache.getInstance(ContentPreloadTask.this.holder.context);
                long delayMillis;
                // The config map is read and parsed while holding the ConfigCache's own lock.
                synchronized (instance.lock) {
                    Map<String, String> config = instance.getConfig(ContentPreloadTask.this.tag, false);
                    long configuredSeconds = delaySeconds;
                    // A missing map or key, or a value that does not parse or is zero or negative,
                    // keeps the 20-second default. For example, "0" gives 20000 ms and "30" gives
                    // 30000 ms.
                    if (!(config == null || config.get("deleteInvalidContentsDelay") == null)) {
                        Long parseLong = NumberParser.parseLong(config.get("deleteInvalidContentsDelay"));
                        if (!(parseLong == null || parseLong.longValue() <= 0)) {
                            configuredSeconds = parseLong.longValue();
                        }
                    }
                    delayMillis = configuredSeconds * 1000;
                }
                // The purge runs after delayMillis. Any Throwable is caught and logged by its
                // simple class name only, so a failure never reaches the scheduler.
                TaskScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        String str = AppHolder.getTag();
                        try {
                            Logger.info(str, "deleteInvalidContents");
                            ((SpareCacheEntry) ContentPreloadTask.this.store).deleteInvalidContents();
                        } catch (Throwable th) {
                            Logger.error(str, "deleteInvalidContents err: %s", th.getClass().getSimpleName());
                        }
                    }
                }, delayMillis);
                // Ad type 16 gets a zero time on both timer and expiry. Every other type gets the
                // tag's configured cache time on both.
                if (ContentPreloadTask.this.slotParam.adType == 16) {
                    SpareCacheEntry spareCacheEntry = (SpareCacheEntry) ContentPreloadTask.this.store;
                    spareCacheEntry.timer.setTime(0);
                    spareCacheEntry.expiry.setTime(0);
                } else {
                    SpareCacheStore spareCacheStore = ContentPreloadTask.this.store;
                    long cacheTime =
                            ((ConfigCache) ConfigCache.getInstance(ContentPreloadTask.this.holder.context))
                                    .getCacheTime(ContentPreloadTask.this.tag);
                    SpareCacheEntry spareCacheEntry2 = (SpareCacheEntry) spareCacheStore;
                    spareCacheEntry2.timer.setTime(cacheTime);
                    spareCacheEntry2.expiry.setTime(cacheTime);
                }
                // With no query supplied, the job wipes the cache for this ad type. It selects the
                // contentId column filtered by the ad-type condition, using the helper's adType as
                // the only argument.
                if (ContentPreloadTask.this.contentQuery == null) {
                    ContentCacheDbHelper contentCacheDbHelper =
                            (ContentCacheDbHelper) ((SpareCacheEntry) ContentPreloadTask.this.store).timer;

                    ContentDataSource contentDataSource = contentCacheDbHelper.dataSource;
                    int adType = contentCacheDbHelper.adType;
                    ContentDao contentDao = (ContentDao) contentDataSource;
                    List<String> queryIds = contentDao.queryIds(contentDao.buildQuery(contentDao.getTableName(),
                            new String[]{"contentId"}, SqlConstants.CONTENT_BY_ADTYPE,
                            new String[]{String.valueOf(adType)}, null, null));
                    // A null or empty id list skips deletion entirely.
                    if (!CollectionHelper.isEmpty(queryIds)) {
                        for (String contentId : queryIds) {
                            List<ContentRecord> queryContentRecords =
                                    ((ContentDao) contentCacheDbHelper.dataSource).queryContentRecords(contentId);
                            if (!CollectionHelper.isEmpty(queryContentRecords)) {
                                for (ContentRecord contentRecord : queryContentRecords) {
                                    // Each record is deleted using its own package name together
                                    // with the content id that found it.
                                    contentCacheDbHelper.deleteRecord(contentRecord.appPkgName, contentId, contentRecord);
                                }
                            }
                        }
                    }
                }
            }
        }, 10, false);
    }
}
