/*
 * Keeps a database table of ad events keyed by event id. getInstance lazily builds one shared
 * instance under LOCK and, on every call, recomputes limit from the configured value for the given
 * ad type, so limit reflects the most recent caller's ad type. recordEvent looks the id up first:
 * an unseen id is inserted with the current time, and a known id only gets its addTime refreshed.
 */
package ad.core.content.cache.core;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.db.bean.EventMonitorRecord;

import java.util.ArrayList;
import java.util.List;

import ad.core.content.cache.core.data.ConfigStore;
import ad.core.content.cache.core.data.DbConstants;
import ad.core.content.cache.core.data.EventMonitorRecordDao;
import ad.core.content.cache.core.util.CollectionUtils;
import ad.core.content.cache.core.util.NumberUtil;

/**
 * Event recording and detection.
 */
public class EventMonitor {

    /**
     * Guards creating the shared instance and rewriting limit, so two first callers cannot both
     * construct one.
     */
    public static final byte[] LOCK = new byte[0];

    /**
     * Row cap handed to the DAO on insert; zero or below turns recording off.
     */
    public int limit;
    public EventMonitorRecordDao dbHelper;
    public static EventMonitor instance;

    public EventMonitor(Context context) {
        dbHelper = new EventMonitorRecordDao(context);
    }

    public static EventMonitor getInstance(Context context, String adType) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new EventMonitor(context);
            }
            // A missing or unparsable config value comes back null here and is handled on the next
            // line.
            Integer avoidLimit = NumberUtil.toInteger(((ConfigStore) ConfigStore.getInstance(context)).getEventMonitorLimit(adType), 8);
            // Scales the configured value by 100, and a null value counts as 1, so a config of 3
            // gives 300 and no value gives 100.
            instance.limit = (avoidLimit != null ? avoidLimit : 1) * 100;
            return instance;
        }
    }

    /**
     * Returns true only when the id was already stored and its time refreshed; a first insert, an
     * empty id or a non-positive limit all return false.
     */
    public synchronized boolean recordEvent(int adType, String eventId){
        // Events cannot be empty and are recorded only when the restriction value is greater than 0.
        if (!TextUtils.isEmpty(eventId) && limit > 0) {
            List list = dbHelper.query(EventMonitorRecord.class, null,
                    DbConstants.EVENT_MONITOR_RECORD_BY_EVENT_ID_WHERE, new String[]{eventId}, null, null);
            // Only the first matching row is used if the query returns several.
            EventMonitorRecord record = CollectionUtils.isEmpty(list) ? null : (EventMonitorRecord) ((ArrayList) list).get(0);
            if (record == null) { // Insert.
                record = new EventMonitorRecord();
                record.addTime = System.currentTimeMillis();
                record.adType = adType;
                record.eventId = eventId;
                // The new row is passed to the DAO together with the current limit.
                dbHelper.insertWithLimit(record, limit);
            } else { // Update.
                ContentValues values = new ContentValues();
                values.put("addTime", Long.valueOf(System.currentTimeMillis()));
                dbHelper.update(EventMonitorRecord.class, values,
                        DbConstants.EVENT_MONITOR_RECORD_UPDATE_BY_EVENT_ID_WHERE, new String[]{record.eventId});
                return true;
            }
        }
        return false;
    }

}
