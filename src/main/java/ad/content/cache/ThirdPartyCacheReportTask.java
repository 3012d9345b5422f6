/*
 * A Runnable that sends cached third-party monitoring URLs stored as ThirdPartyEventRecord rows,
 * using a given slot id. run() loads up to 30 rows through the context's DatabaseHelper and stamps
 * them with a lockTime. For each row it then decrypts the URL, fills in the request-ID and
 * timestamp placeholders, and sends the URL through the context's ThirdReportApi. A failed row is
 * kept with its new request ID and gets a fresh lastReportTime so it can be retried later. Rows
 * with no usable URL, and rows that were sent successfully, are deleted together at the end, and
 * each send result is passed to ReportContext's success or failure reporting.
 */
package ad.content.cache;

import android.content.ContentValues;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.beans.server.ThirdReportRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.EncryptionField;
import com.huawei.openalliance.ad.ppskit.db.bean.ThirdPartyEventRecord;

import java.util.ArrayList;
import java.util.List;

import ad.content.cache.ReportHelper.DatabaseHelper;
import ad.content.cache.ReportHelper.SqlConstants;
import ad.content.cache.ReportHelper.ThirdReportApi;
import ad.content.cache.utils.CollectionUtils;
import ad.content.cache.CommonUtils;
import ad.content.cache.utils.KeyHelper;
import ad.content.cache.utils.TimeHelper;

/**
 * 上报缓存的三方监控链接
 */
public class ThirdPartyCacheReportTask implements Runnable {
    /**
     * Supplies the database helper, URL formatter, report API and reportTag that run() uses
     * throughout.
     */
    public final ReportContext context;
    /**
     * Passed to the report API and used when a new request ID has to be created; the database
     * query itself does not use it.
     */
    public final String slotId;

    public ThirdPartyCacheReportTask(ReportContext context, String slotId) {
        this.context = context;
        this.slotId = slotId;
    }

    @Override
    public void run() {
        ReportContext context = this.context;
        String slotId = this.slotId;
        // 查询本地数据库，获取需要上报的第三方监控数据，每次最多30条
        SqlConstants where = SqlConstants.THIRD_PARTY_EVENT_UPDATE_BY_ID_WHERE;
        DatabaseHelper databaseHelper = context.databaseHelper;
        Class clazz = ThirdPartyEventRecord.class;
        // The query argument is the current time minus 120000 ms (two minutes). Results are
        // ordered by oldest lastReportTime first and capped at 30 rows, so repeated runs work
        // through the backlog in turn.
        long endTime = TimeHelper.currentTime() - 120000L;
        List queryItems = databaseHelper.query(clazz, null, SqlConstants.THIER_PARTY_EVENT_UPLOAD_ITEMS_WHERE, new String[]{String.valueOf(endTime)}, "lastReportTime asc", String.valueOf(30));
        AppLogD.info("ThirdMonitorReporter", "uploadThirdPartyCacheEvents size: " + queryItems.size());
        if (!CollectionUtils.isEmpty(queryItems)) {
            List<String> ids = new ArrayList<String>();
            // This cast assumes that query returns an ArrayList of ThirdPartyEventRecord.
            ArrayList<ThirdPartyEventRecord> arrayList = (ArrayList<ThirdPartyEventRecord>) queryItems;
            for (ThirdPartyEventRecord record : arrayList) {
                ids.add(record._id);
            }
            // 记录加锁时间，表示这些第三方数据正在上报
            DatabaseHelper databaseHelper2 = context.databaseHelper;
            long updateTime = System.currentTimeMillis();
            if (databaseHelper2 == null) {
                throw null;
            }
            ContentValues values = new ContentValues();
            // Every fetched row gets the same lockTime before any network call, so the stamp is
            // already in place while the sends run.
            values.put("lockTime", Long.valueOf(updateTime));
            databaseHelper2.update(ThirdPartyEventRecord.class, values, where, ids);
            // 上报未成功、更新上报时间后稍后重试的记录id
            List<String> successReports = new ArrayList<String>();
            // 需要删除的记录id：url无效或已上报成功
            List<String> badThirdParties = new ArrayList<String>();
            // One key, derived from reportTag, is used for every record in this batch.
            byte[] key = KeyHelper.generateKey(context.reportTag);
            for (ThirdPartyEventRecord record : (ArrayList<ThirdPartyEventRecord>)arrayList) {
                EncryptionField<String> urlField = record.url;
                // A record with no url field cannot be sent, so it is queued for deletion.
                if (urlField == null) {
                    AppLogD.info("ThirdMonitorReporter", "urlField is empty");
                    badThirdParties.add(record._id);
                } else {
                    // 解密url字段
                    String url = urlField.鬚鬚鷙貜籲(key);
                    MonitorUrlFormatter urlFormatter = context.urlFormatter;
                    String recordRequestId = record.requestId;
                    long startShowTime = record.startShowTime;
                    // 替换url中的请求ID和展示时间占位符
                    MonitorUrlFormatter.FormattedUrl formatted;
                    if (TextUtils.isEmpty(url)) {
                        AppLogD.info("MonitorUrlFomatter", " url is empty");
                        formatted = null;
                    } else {
                        formatted = new MonitorUrlFormatter.FormattedUrl();
                        formatted.url = url;
                        // The placeholder is replaced only when it is found after the first
                        // character; a URL that starts with it keeps it unchanged.
                        if (url.indexOf("__HWPPSREQUESTID__") > 0) {
                            // 请求ID的序号加一，失败时重新生成请求ID
                            String newRequestId = null;
                            if (!TextUtils.isEmpty(recordRequestId)) {
                                try {
                                    // Increments the number after the last underscore: for abc_7
                                    // the index is 3, seq is 7 and the result is abc_8. Both abc_
                                    // and _5 fail the bounds check, and abc_x throws
                                    // NumberFormatException; each of these leaves newRequestId
                                    // null.
                                    int index = recordRequestId.lastIndexOf("_");
                                    if (index > 0 && index < recordRequestId.length() - 1) {
                                        index++;
                                        String seq = recordRequestId.substring(index);
                                        if (!TextUtils.isEmpty(seq)) {
                                            int seqNum = Integer.parseInt(seq) + 1;
                                            newRequestId = new StringBuffer().append(recordRequestId, 0, index).append(seqNum).toString();
                                        } else {
                                            AppLogD.info("MonitorUrlFomatter", "requestId format is illegal. seq is empty");
                                        }
                                    } else {
                                        AppLogD.info("MonitorUrlFomatter", "requestId format is illegal.");
                                    }
                                } catch (NumberFormatException e) {
                                    AppLogD.warn("MonitorUrlFomatter", "seq has format exception:");
                                } catch (Exception e) {
                                    AppLogD.warn("MonitorUrlFomatter", "increaseRequestIdSeqNum has exception");
                                }
                            }
                            // Any failure above, or an empty stored requestId, falls back to a new
                            // ID from the formatter, with 1 as the second argument.
                            if (newRequestId == null) {
                                newRequestId = urlFormatter.createRequestId(slotId, 1);
                            }
                            // The ID is kept on formatted so that it can be written back to the
                            // row and included in the reports.
                            formatted.requestId = newRequestId;
                            formatted.url = url.replace("__HWPPSREQUESTID__", newRequestId);
                        }
                        // The timestamp is filled in only for a positive startShowTime other than
                        // -111111. The replace works on formatted.url, so any request-ID
                        // substitution already made is kept.
                        if (url.indexOf("__TS__") > 0 && startShowTime != -111111L && startShowTime > 0L) {
                            formatted.url = formatted.url.replace("__TS__", CommonUtils.valueOf(Long.valueOf(startShowTime)));
                        }
                    }
                    // An empty decrypted URL gives null here, and a formatted URL that ends up
                    // empty is handled the same way: both are queued for deletion.
                    if (formatted == null) {
                        AppLogD.info("ThirdMonitorReporter", "monitorUrl is empty");
                        badThirdParties.add(record._id);
                    } else if (TextUtils.isEmpty(formatted.url)) {
                        AppLogD.warn("ThirdMonitorReporter", "formatThirdPartyUrl is empty when format third party cache url ");
                        badThirdParties.add(record._id);
                    } else {
                        // This ContentRecord copy carries only the fields that the success and
                        // failure reports need.
                        ContentRecord contentRecord = new ContentRecord();
                        contentRecord.adType_ = record.adType;
                        contentRecord.slotId_ = record.slotId;
                        contentRecord.contentId_ = record.contentId;
                        contentRecord.requestType = record.requestType;
                        contentRecord.startShowTime = record.startShowTime;
                        long monTime = System.currentTimeMillis();
                        // 发送第三方监控链接
                        ThirdReportRsp monitorRsp = ((ThirdReportApi) context.thirdReportApi).report(slotId, formatted.url);
                        // The elapsed time covers only the report call.
                        long costTime = System.currentTimeMillis() - monTime;
                        // A null response or any nonzero responseCode counts as a failure. Despite
                        // its name, successReports collects the ids of these failed rows for
                        // retry.
                        if (monitorRsp == null || monitorRsp.responseCode != 0) {
                            successReports.add(record._id);
                            DatabaseHelper databaseHelper3 = context.databaseHelper;
                            String id = record._id;
                            String requestId = formatted.requestId;
                            if (databaseHelper3 == null) {
                                throw null;
                            }
                            ContentValues cvalues = new ContentValues();
                            // Storing the new request ID means the next retry increments from it,
                            // so abc_8 becomes abc_9.
                            cvalues.put("requestId", requestId);
                            databaseHelper3.update(ThirdPartyEventRecord.class, cvalues, where, new String[]{id});
                            // 上报埋点信息
                            ReportContext.reportFailure(context.reportTag, record.eventType, formatted.url, formatted.requestId, costTime, contentRecord, monitorRsp);
                        } else {
                            // Successful sends are deleted along with the invalid rows, so a URL
                            // that was sent is not sent again.
                            badThirdParties.add(record._id);
                            // 上报埋点信息
                            ReportContext.reportSuccess(context.reportTag, record.eventType, formatted.url, formatted.requestId, contentRecord, costTime);
                        }
                    }
                }
            }
            // After the loop, failed rows get lastReportTime set to now, which moves them to the
            // end of the next ascending query. Then every id in badThirdParties is deleted in a
            // single call.
            DatabaseHelper databaseHelper4 = context.databaseHelper;
            long currentTime = System.currentTimeMillis();
            if (databaseHelper4 == null) {
                throw null;
            }
            ContentValues updateValues = new ContentValues();
            updateValues.put("lastReportTime", Long.valueOf(currentTime));
            // 上报未成功的记录更新上报时间
            databaseHelper4.update(ThirdPartyEventRecord.class, updateValues, where, successReports);
            // 删除url无效或已上报成功的记录
            context.databaseHelper.delete(ThirdPartyEventRecord.class, SqlConstants.THIRD_PARTY_EVENT_DELETE_BY_ID_WHERE, badThirdParties);
        }
    }
}
