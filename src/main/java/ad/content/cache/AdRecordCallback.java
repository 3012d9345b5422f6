/*
 * Contract for handling a ContentRecord: implementers receive delay, data and event reports,
 * perform spare checks, and save or update records, returning the resulting record.
 */
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.metadata.SpareCheckResult;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public interface AdRecordCallback {
    void onDelay(long adTypeCode);

    void onData(ContentRecord point, long time, byte[] data);

    SpareCheckResult checkSpare(ContentRecord point);

    void onEvent(String key, String value);

    ContentRecord saveRecord(ContentRecord point, int status, long delay, byte[] ext);

    ContentRecord updateRecord(ContentRecord point, int count, long tabId);
}
