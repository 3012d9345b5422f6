// Stand-in for the PPS kit content cache of one ad type: its cache time and its stored records.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import ad.core.content.cache.core.db.ContentDao;

public class ContentCacheDbHelper {
    public final ContentDataSource dataSource;
    public final int adType;
    public long time;

    public ContentCacheDbHelper(ContentDataSource dataSource, int adType) {
        this.dataSource = dataSource;
        this.adType = adType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void deleteRecord(String appPkgName, String contentId, ContentRecord record) {
        ((ContentDao) dataSource).delete("contentId=? and ifnull(appPkgName,'')=?",
                new String[]{contentId, appPkgName == null ? "" : appPkgName});
    }
}
