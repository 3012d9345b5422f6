// Stand-in for the PPS kit content record builder: copies a response content into a record.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Precontent;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public final class ContentRecordBuilder {
    public static ContentRecord buildPreRecord(String packageName, String version, String slotId, Precontent content, int adType) {
        return content == null ? null : record(packageName, version, slotId, content.contentid__, adType);
    }

    public static ContentRecord buildRecord(String packageName, String version, String slotId, Content content, int adType, String configMap) {
        if (content == null) {
            return null;
        }
        ContentRecord record = record(packageName, version, slotId, content.contentid__, adType);
        record.ctrlSwitchs = content.ctrlSwitchs;
        return record;
    }

    private static ContentRecord record(String packageName, String version, String slotId, String contentId, int adType) {
        ContentRecord record = new ContentRecord();
        record.appPkgName = packageName;
        record.appSdkVersion = version;
        record.slotId_ = slotId;
        record.contentId_ = contentId;
        record.adType_ = adType;
        return record;
    }

    public static ContentRecord build(String adSlotId, String channelId, String slotId, Precontent content, int adType) {
        if (content == null) {
            return null;
        }
        ContentRecord record = new ContentRecord();
        record.slotId_ = slotId;
        record.contentId_ = content.contentid__;
        record.adType_ = adType;
        record.xRInfoList = content.xRInfo;
        return record;
    }
}
