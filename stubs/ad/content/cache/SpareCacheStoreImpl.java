// Stand-in for the PPS kit spare-ad store: media checks, updaters and the saved spare records.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.metadata.SpareCheckResult;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SpareCacheStoreImpl implements SpareCacheStore {
    public final int adType;
    public final String requestId;
    public Validator v3Validator = new MediaFileValidator();
    public Validator defaultValidator = new MediaFileValidator();
    public Object v3Updater = new StatsUpdater();
    public Object defaultUpdater = new StatsUpdater();
    public final Map<String, ContentRecord> saved = new HashMap<>();
    public final Map<String, Set<String>> cacheTypes = new HashMap<>();

    public SpareCacheStoreImpl(int adType, String requestId) {
        this.adType = adType;
        this.requestId = requestId;
    }

    public synchronized void updateCache(String contentId, Integer priority, String cacheType) {
        Set<String> types = cacheTypes.get(contentId);
        if (types == null) {
            types = new HashSet<>();
            cacheTypes.put(contentId, types);
        }
        types.add(cacheType);
    }

    public synchronized ContentRecord saveRecord(String adId, ContentRecord record, int opType, long time) {
        record.updateTime = time;
        saved.put(adId, record);
        return record;
    }

    public interface Validator {
        SpareCheckResult check(ContentRecord record);
    }

    /** Valid when the record's media file is on disk. */
    public static class MediaFileValidator implements Validator {
        @Override
        public SpareCheckResult check(ContentRecord record) {
            SpareCheckResult result = new SpareCheckResult();
            File file = record.splashMediaPath == null ? null : new File(record.splashMediaPath);
            result.valid = file != null && file.isFile();
            if (result.valid) {
                result.filePath = record.splashMediaPath;
                try {
                    result.realPath = file.getCanonicalPath();
                } catch (IOException e) {
                    result.realPath = file.getAbsolutePath();
                }
            }
            return result;
        }
    }

    /** Keeps the display stats of the record already saved for the content. */
    public class StatsUpdater implements ReportHelper.SpareRecordUpdater {
        @Override
        public void fillRecord(ContentRecord record, ArrayList<String> columns, String contentId) {
            for (ContentRecord old : saved.values()) {
                if (old != record && contentId != null && contentId.equals(old.contentId_)) {
                    if (columns.contains("displayCount")) {
                        record.displayCount = old.displayCount;
                    }
                    if (columns.contains("displayDate")) {
                        record.displayDate = old.displayDate;
                    }
                    if (columns.contains("lastShowTime")) {
                        record.lastShowTime = old.lastShowTime;
                    }
                }
            }
        }
    }
}
