/*
 * Checks and stores a spare ad whose content record is looked up by ad id through AdCacheManager.
 * run checks the record's media with a validator chosen by API version, fills and updates the
 * store's caches for that version, then saves the record. A successful save puts the saved record
 * in the cache under the ad id. A missing record, a failed check or a failed save clears or skips
 * the cache entry and reports a load result through MediaQualityReportHandler, with codes 101, 104
 * and 103 respectively.
 */
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.metadata.SpareCheckResult;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;

public class SpareDownloadTask implements Runnable {

    public final AppHolder appHolder;

    public final String adId;

    public final SpareCacheStore cacheStore;

    /**
     * Passed only to saveRecord.
     */
    public final int opType;

    public final String requestId;

    public final String slotId;

    public final int mode;

    /**
     * Passed unchanged to every reportLoad call.
     */
    public final boolean forceSync;

    public SpareDownloadTask(AppHolder appHolder, String adId, SpareCacheStore spareCacheStore, String requestId, String slotId, int mode, boolean forceSync, int opType) {
        this.appHolder = appHolder;
        this.adId = adId;
        this.cacheStore = spareCacheStore;
        this.requestId = requestId;
        this.slotId = slotId;
        this.mode = mode;
        this.forceSync = forceSync;
        this.opType = opType;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When no record exists for the id, code 101 is reported with the task's own request id,
        // slot id and mode, and the task stops.
        ContentRecord contentRecord = AdCacheManager.getContentRecord(this.adId);
        MediaQualityReportHandler mediaQualityReportHandler = new MediaQualityReportHandler(this.appHolder.context);
        if (contentRecord == null) {
            AdRequestInfo requestInfo = new AdRequestInfo(this.requestId, this.slotId, this.mode);
            requestInfo.requestId = this.requestId;
            requestInfo.slotId = this.slotId;
            requestInfo.mode = this.mode;
            mediaQualityReportHandler.reportLoad(this.adId, requestInfo, 101, this.forceSync, null, null);
            return;
        }
        String recordSlotId = contentRecord.slotId_;
        String recordContentId = contentRecord.contentId_;
        // The store must be a SpareCacheStoreImpl; a null store ends the task with a
        // NullPointerException from throw null.
        SpareCacheStoreImpl checkStore = (SpareCacheStoreImpl) this.cacheStore;
        if (checkStore == null) {
            throw null;
        }
        // apiVer 3 selects v3Validator; any other value, including -1 and 2, uses
        // defaultValidator.
        SpareCheckResult checkResult = (contentRecord.apiVer == 3 ? checkStore.v3Validator : checkStore.defaultValidator).check(contentRecord);
        // Unlike the 101 case, this request info carries the record's own slot id and its content
        // id.
        AdRequestInfo requestInfo = new AdRequestInfo(this.requestId, this.slotId, this.mode);
        requestInfo.requestId = this.requestId;
        requestInfo.slotId = recordSlotId;
        requestInfo.contentId = recordContentId;
        requestInfo.mode = this.mode;
        // A null or invalid result evicts the cache entry and reports 104 with the result's file
        // path and real path, or with nulls when there is no result.
        if (checkResult == null || !checkResult.valid) {
            AdCacheManager.putRecord(this.adId, null);
            String filePath = checkResult == null ? null : checkResult.filePath;
            String realPath = checkResult == null ? null : checkResult.realPath;
            mediaQualityReportHandler.reportLoad(this.adId, requestInfo, 104, this.forceSync, filePath, realPath);
            return;
        }
        // The checked file path becomes the record's splashMediaPath, which is one of the columns
        // listed below.
        contentRecord.splashMediaPath = checkResult.filePath;
        SpareCacheStore spareCacheStore = this.cacheStore;
        String contentId = contentRecord.contentId_;
        SpareCacheStoreImpl spareCacheStoreImpl = (SpareCacheStoreImpl) spareCacheStore;
        if (spareCacheStoreImpl == null) {
            throw null;
        }
        // These column names are handed to the updater's fillRecord together with the record.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("_id");
        arrayList.add("displayCount");
        arrayList.add("displayDate");
        arrayList.add("splashMediaPath");
        arrayList.add("lastShowTime");
        arrayList.add("fcCtrlDate");
        // Store ad types 1 and 18 set the content download method to "1".
        if (1 == spareCacheStoreImpl.adType || 18 == spareCacheStoreImpl.adType) {
            contentRecord.contentDownMethod = "1";
        }
        JsonUtils.XRInfoHelper.setXRInfo(spareCacheStoreImpl.requestId, contentRecord.xRInfoList);
        int apiVer = contentRecord.apiVer;
        // apiVer -1 or 2 uses the default updater and the "normal" cache, and 3 uses the v3
        // updater and "tplate". Any other version skips both, so apiVer 4 reaches only the "ar"
        // update.
        if (apiVer != -1 && 2 != apiVer) {
            if (3 == apiVer) {
                ((ReportHelper.SpareRecordUpdater) spareCacheStoreImpl.v3Updater).fillRecord(contentRecord, arrayList, contentId);
                spareCacheStoreImpl.updateCache(contentId, contentRecord.fileCachePriority, "tplate");
            }
        } else {
            ((ReportHelper.SpareRecordUpdater) spareCacheStoreImpl.defaultUpdater).fillRecord(contentRecord, arrayList, contentId);
            spareCacheStoreImpl.updateCache(contentId, contentRecord.fileCachePriority, "normal");
        }
        // The "ar" cache update runs for every API version.
        spareCacheStoreImpl.updateCache(contentId, contentRecord.fileCachePriority, "ar");
        // The save uses the current time from TimeHelper and the task's operation type, and its
        // result replaces the cache entry even when it is null.
        ContentRecord saveRecord = ((SpareCacheStoreImpl) this.cacheStore).saveRecord(this.adId, contentRecord, this.opType, JsonUtils.TimeHelper.getTime());
        AdCacheManager.putRecord(this.adId, saveRecord);
        AdLogger2.debug("\u9f98\u7675\u7229\u7229\u9b1a", "spare ad downloaded: %s", saveRecord != null);
        // A saved record is marked as spare and tagged with this task's request id.
        if (saveRecord != null) {
            saveRecord.requestId = this.requestId;
            saveRecord.isSpare = true;
            return;
        }
        // A failed save clears the entry again and reports 103.
        AdCacheManager.putRecord(this.adId, null);
        mediaQualityReportHandler.reportLoad(this.adId, requestInfo, 103, this.forceSync, null, null);
    }
}
