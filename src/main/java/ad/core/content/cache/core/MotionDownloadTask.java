/*
 * Runnable that downloads every motion resource listed in a template into the disk cache, tagging
 * each download with the owning content record and the ad request start time. Before each item it
 * asks mediaFetcher.shouldDownload again, using the ad type and the app package. Null entries in
 * the list are skipped without stopping the loop.
 */
package ad.core.content.cache.core;

import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.MotionData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.TemplateData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.sourcefetch.SourceParam;

import ad.core.content.cache.core.util.CollectionUtils;

public class MotionDownloadTask implements Runnable {
    public final MediaFetcher mediaFetcher;
    public final TemplateData templateData;
    public final int adType;
    public final ContentRecord contentRecord;
    public final long startTime;

    public MotionDownloadTask(MediaFetcher mediaFetcher, TemplateData templateData,
                              int adType, ContentRecord contentRecord, long startTime) {
        this.mediaFetcher = mediaFetcher;
        this.templateData = templateData;
        this.adType = adType;
        this.contentRecord = contentRecord;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // With no template or an empty motion list there is nothing to fetch.
        if (templateData == null || CollectionUtils.isEmpty(templateData.motionData)) {
            return;
        }
        for (MotionData motionData : templateData.motionData) {
            // Checked per item, so a change in the answer mid-loop stops the remaining downloads.
            if (mediaFetcher.shouldDownload(adType, contentRecord.appPkgName)) {
                SourceParam param = null;
                if (motionData != null) {
                    param = new SourceParam();
                    param.url = motionData.url;
                    param.sha256 = motionData.sha256;
                    // Asks the fetcher to check the downloaded bytes against the listed sha256.
                    param.checkDigest = true;
                    param.useDiskCache = true;
                    param.cacheType = "tplate";
                    param.adRequestStartTime = startTime;
                }
                if (param == null) {
                    continue;
                }
                // Links the content record to the parameters and also passes it to fetchSource.
                ContentRecord record = param.contentRecord = contentRecord;
                mediaFetcher.fetchSource(record, param, false);
            }
        }
    }
}
