/*
 * Static helpers for an ad SDK that filter server ad responses, turn them into content records,
 * build and send event reports, read per-tag integer switches, and resolve hosts through DNKeeper.
 * Response data goes through filterAds, which drops contents rejected by numbered filters and
 * counts why, and then through buildMultiAdRecords or buildPreContentRecords, which stamp each
 * record with response-level request data. Each event method fills an AdEventReport through
 * createReport, adds its own fields, and hands the serialized report to ReporterManager under an
 * event name. filterAds swaps in a fresh static filterResultMap on each call. The switch readers
 * turn a missing value into a fixed default or a false result.
 */
package ad.content.cache;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.huawei.hms.account.sdk.AccountKitInnerApi;
import com.huawei.hms.account.sdk.entity.GetUserInnerInfoReq;
import com.huawei.hms.account.sdk.internal.AccountKitInnerApiHelper;
import com.huawei.hms.core.common.CoreApiClient;
import com.huawei.hms.framework.network.restclient.dnkeeper.DNKeeperManager;
import com.huawei.hms.framework.network.restclient.dnkeeper.RequestHost;
import com.huawei.hms.framework.network.restclient.hwhttp.dns.DnsResult;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Ad30;
import com.huawei.openalliance.ad.ppskit.beans.metadata.AdTypeEvent;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ad.ppskit.beans.metadata.ImpEX;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Precontent;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.switches.telephony.ContentSwitchCache;
import ad.content.cache.CommonUtils.CollectionUtils;

public abstract class AdEventUtil {
    public static String currentKey;

    /**
     * Maps a filter key to the number of contents dropped under that key in the latest filterAds
     * call. It is replaced with a new map at the start of every call, even when rsp is null.
     */
    public static Map<String, Integer> filterResultMap;

    /**
     * Sends a "playPause" video-state event with the caller's times and progress. A null record is
     * logged and nothing is sent.
     */
    public static void reportPlayPause(Context context, ContentRecord contentRecord, long startTime, long endTime, int startProgress, int endProgress) {
        reportVideoState(context, contentRecord, "playPause", startTime, endTime, startProgress, endProgress);
    }

    /**
     * Filters each slot's contents in place and returns the same rsp object. A content is kept
     * only when none of its filters returns true. If context or the content's filterList is null,
     * no filters are built and the content is kept. A null rsp returns null. An empty multiad__
     * returns rsp at once, without setting adFilterDuration.
     */
    public static AdContentRsp filterAds(String adType, String event, Context context, AdContentRsp rsp, int type) {
        long startTime = ad.content.cache.CommonUtils.InnerUtils.now();
        filterResultMap = new HashMap<>();
        if (rsp == null) {
            return null;
        }
        List<Ad30> ad30List = rsp.multiad__;
        if (CollectionUtils.isEmpty(ad30List)) {
            return rsp;
        }
        for (Ad30 ad30 : ad30List) {
            List<Content> contents = ad30.content__;
            List<Content> validContents = new ArrayList<>();
            List<ImpEX> ex = ad30.impEXs;
            if (!CollectionUtils.isEmpty(contents)) {
                // The slot's switches are saved from its first content before any filtering runs,
                // so they are stored even if that content is later dropped.
                ContentSwitchCache.saveSwitches(ad30.slotid__, contents.get(0));
                for (Content content : contents) {
                    if (content == null) {
                        continue;
                    }
                    // This runs on every non-null content, including contents that the filters
                    // below go on to drop.
                    content.蠶鱅鼕(rsp.noReportAdTypeEventList, type);
                    List<ImpEX> impValue = content.ext;
                    // Content-level entries come first and slot-level impEXs follow. For example,
                    // content ext [a] with slot impEXs [b, c] gives [a, b, c].
                    List<ImpEX> ext = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(impValue)) {
                        ext.addAll(impValue);
                    }
                    if (!CollectionUtils.isEmpty(ex)) {
                        ext.addAll(ex);
                    }
                    // An empty merged list is stored as null rather than as an empty list.
                    if (CollectionUtils.isEmpty(ext)) {
                        ext = null;
                    }
                    content.ext = ext;
                    List<Integer> filterList = content.filterList;
                    List<ContentFilter> filters;
                    if (null == filterList || context == null) {
                        if (null == filterList) {
                            AdLogger2.warn("AdFilterManager", "createFilters filterList is null");
                        }
                        if (context == null) {
                            AdLogger2.warn("AdFilterManager", "createFilters context is null");
                        }
                        filters = null;
                    } else {
                        filters = new ArrayList<>();
                        // Codes 1 to 4 and 99 each add one filter. Null entries and any other
                        // codes are ignored, and a repeated code adds the same kind of filter
                        // twice.
                        for (Integer num : filterList) {
                            if (num == null) {
                                continue;
                            }
                            switch (num) {
                                case 1:
                                    filters.add(new FilterType1(context));
                                    break;
                                case 2:
                                    filters.add(new FilterType2(context));
                                    break;
                                case 3:
                                    filters.add(new FilterType3(context));
                                    break;
                                case 4:
                                    filters.add(new FilterType4(context));
                                    break;
                                case 99:
                                    filters.add(new FilterType99(context));
                                    break;
                            }
                        }
                    }
                    boolean filtered = false;
                    if (filters != null) {
                        for (ContentFilter filter : filters) {
                            // The non-short-circuit |= calls every filter, even after one has
                            // already returned true.
                            filtered |= filter.filter(adType, event,
                                    ad30.slotid__, type, rsp.requestType, content);
                        }
                    }
                    if (!filtered) {
                        validContents.add(content);
                    } else {
                        if (filters != null) {
                            // count the first filter with a non-blank key that dropped this content
                            String key;
                            for (ContentFilter filter : filters) {
                                final ContentFilter temp = filter;
                                // Each filter is called again with the same arguments. A filter
                                // that matches but has a blank key is passed over, and the next
                                // matching filter is tried.
                                if (temp.filter(adType, event,
                                        ad30.slotid__, type, rsp.requestType, content)) {
                                    key = ad.content.cache.CommonUtils.SwitchReader.toKey(temp.getValue());
                                    if (!ad.content.cache.CommonUtils.SwitchReader.isBlank(key)) {
                                        // The first drop for a key stores 1 and later drops add 1.
                                        // For example, three contents dropped under the same key
                                        // end at 3. If no matching filter has a non-blank key, the
                                        // drop is not counted.
                                        if (!filterResultMap.containsKey(key)) {
                                            filterResultMap.put(key, 1);
                                            break;
                                        }
                                        int count = filterResultMap.get(key);
                                        filterResultMap.put(key, count + 1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A slot whose content list was null or empty also gets an empty list here, not null.
            ad30.content__ = validContents;
        }
        // Set only when at least one drop was counted, so an unfiltered response keeps its
        // previous filterResultMap.
        if (!CollectionUtils.isMapEmpty(filterResultMap)) {
            rsp.filterResultMap = filterResultMap;
        }
        long period = System.currentTimeMillis() - startTime;
        rsp.adFilterDuration = period;
        if (AdLogger2.isDebugEnabled()) {
            AdLogger2.debugFormat("AdFilterManager", "filter ad contents, duration: %s ms", period);
        }
        return rsp;
    }

    /**
     * There is no null check on contentRecord. With a null record, createReport gives a report
     * that carries only the intent fields set here.
     */
    public static void reportIntentOpen(Context context, ContentRecord contentRecord, String eventType, Integer intentDest,
                                        Integer intentFailReason) {
        AdEventReport report = createReport(contentRecord);
        report.eventType = eventType;
        report.intentDest = intentDest;
        report.intentFailReason = intentFailReason;
        reportEvent(context, "rptIntentOpenEvt", report);
    }

    /**
     * Shared by the play start, pause, resume and end reporters. It copies the times and progress
     * values into the report and sends it as "rptVideoStateEvent".
     */
    public static void reportVideoState(Context context, ContentRecord contentRecord, String eventType, long startTime,
                                        long endTime, int startProgress, int endProgress) {
        if (contentRecord == null) {
            AdLogger2.warn("event", "reportVideoPlayState, ad data is null");
            return;
        }
        AdEventReport report = createReport(contentRecord);
        report.eventType = eventType;
        report.startProgress = startProgress;
        report.startTime = startTime;
        report.endTime = endTime;
        report.endProgress = endProgress;
        reportEvent(context, "rptVideoStateEvent", report);
    }

    /**
     * True only when switch 22 for the tag is present and equals 1. A missing switch counts as
     * false.
     */
    public static boolean isMode22One(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 22);
        return switchValue != null && 1 == switchValue;
    }

    /**
     * True only when switch 16 is present and equals 2.
     */
    public static boolean isMode16Two(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 16);
        return switchValue != null && 2 == switchValue;
    }

    /**
     * Returns switch 17 as read, or 2 when it is missing.
     */
    public static int getRetryMode(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 17);
        return switchValue == null ? 2 : switchValue;
    }

    /**
     * Returns early when the account kit check fails. Otherwise it asks the account kit for user
     * info with setFromNoCached(false), and the answer goes to an AccountCallback that carries
     * version and the given context. The API itself is obtained with CoreApiClient's context, not
     * with the argument.
     */
    public static void queryAccountInfo(Context context, int version) {
        if (!ad.content.cache.CommonUtils.InnerUtils.isAccountKitEnabled(context)) {
            return;
        }
        AccountKitInnerApi kitInnerApi = AccountKitInnerApiHelper.getApi(CoreApiClient.getInstance().getContext(), "PPS");
        GetUserInnerInfoReq getUserInnerInfoReq = new GetUserInnerInfoReq();
        getUserInnerInfoReq.setFromNoCached(false);
        kitInnerApi.getUserInfo(getUserInnerInfoReq, new ad.content.cache.CommonUtils.AccountCallback(version, context));
    }

    /**
     * The caller's extra string is sent as the report's customData.
     */
    public static void reportVastProgress(Context context, ContentRecord contentRecord, String extra) {
        AdEventReport report = createReport(contentRecord);
        report.customData = extra;
        reportEvent(context, "rptVastProgress", report);
    }

    /**
     * Needs both the report switch and the track switch. It calls report with the tag on the
     * impression, click, default and exception reporters in that order. The third-party cache task
     * is queued on ReportExecutor.executor only when asyncReportCache is true.
     */
    public static void reportAllEvents(Context context, String tagId, ReportContext reportContext, boolean asyncReportCache) {
        if (AdLogger2.isDebugEnabled()) {
            AdLogger2.verbose("MultiEventReporter", "reportAllEvents");
        }
        if (!ad.content.cache.CommonUtils.EventSwitch.isReportEnabled(context) || !ad.content.cache.CommonUtils.EventSwitch.isTrackEnabled(context)) {
            return;
        }
        ImpEventReporter impEventReporter = new ImpEventReporter(context, reportContext);
        impEventReporter.report(tagId);
        ClickEventReporter clickEventReporter = new ClickEventReporter(context, reportContext);
        clickEventReporter.report(tagId);
        DefaultEventReporter defaultEventReporter = new DefaultEventReporter(context, reportContext);
        defaultEventReporter.report(tagId);
        ExceptionEventReporter exceptionEventReporter = new ExceptionEventReporter(context, reportContext);
        exceptionEventReporter.report(tagId);
        if (!asyncReportCache) {
            return;
        }
        ReportExecutor reporter = new ReportExecutor(context, reportContext);
        ThirdPartyCacheReportTask task = new ThirdPartyCacheReportTask(reportContext, tagId);
        ad.content.cache.CommonUtils.ReportRunnable runnable = new ad.content.cache.CommonUtils.ReportRunnable(task);
        ReportExecutor.executor.execute(runnable);
    }

    /**
     * Probes for the DNKeeperManager class on every call, with no caching. Any Throwable,
     * including a missing class, gives false and logs a warning.
     */
    public static boolean isDnKeeperAvailable() {
        boolean available = true;
        try {
            Class.forName("com.huawei.hms.framework.network.restclient.dnkeeper.DNKeeperManager");
        } catch (Throwable ex) {
            available = false;
            AdLogger2.warn("DNSUtil", "check DNKeeperManager available error");
        }
        return available;
    }

    /**
     * Initializes DNKeeper with the application context, and only when the class can be loaded.
     */
    public static void initDnKeeper(Context context) {
        if (isDnKeeperAvailable()) {
            AdLogger2.info("DNSUtil", "init DNKeeper");
            DNKeeperManager.getInstance().init(context.getApplicationContext());
        }
    }

    /**
     * A null record is logged and nothing is sent. Otherwise the mute flag is sent as
     * "rptSoundBtnEvent".
     */
    public static void reportSoundBtnClick(Context context, ContentRecord contentRecord, boolean mute) {
        if (null == contentRecord) {
            AdLogger2.warn("event", "reportSoundButtonClick, ad data is null");
            return;
        }
        AdEventReport ev = createReport(contentRecord);
        ev.mute = mute;
        reportEvent(context, "rptSoundBtnEvent", ev);
    }

    /**
     * Sends a "playEnd" video-state event with the caller's times and progress.
     */
    public static void reportPlayEnd(Context context, ContentRecord contentRecord, long startTime, long endTime, int startProgress, int endProgress) {
        reportVideoState(context, contentRecord, "playEnd", startTime, endTime, startProgress, endProgress);
    }

    /**
     * Does nothing when DNKeeper is unavailable.
     */
    public static void removeDnsCache(String host) {
        if (!isDnKeeperAvailable()) {
            return;
        }
        DNKeeperManager.getInstance().removeCache(host);
    }

    /**
     * source is copied as given, so a null source is sent as null.
     */
    public static void reportAppOpen(Context context, ContentRecord contentRecord, Integer source) {
        AdEventReport report = createReport(contentRecord);
        report.source = source;
        reportEvent(context, "rptAppOpenEvt", report);
    }

    /**
     * Returns switch 11 as read, or 2 when it is missing.
     */
    public static int getCacheMode(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 11);
        return switchValue != null ? switchValue : 2;
    }

    /**
     * A null record is logged and dropped. A null source leaves the report's default source
     * unchanged. showDuration and showRatio are copied even when null.
     */
    public static void reportShow(
            Context context, ContentRecord contentRecord, boolean phyShow,
            Long showDuration, Integer showRatio, Integer source,
            String activityName) {
        if (null == contentRecord) {
            AdLogger2.warn("event", "on ad show, ad data is null");
            return;
        }
        AdEventReport report = createReport(contentRecord);
        report.phyShow = phyShow;
        report.showDuration = showDuration;
        report.showRatio = showRatio;
        if (source != null) {
            report.source = source;
        }
        report.activityName = activityName;
        reportEvent(context, "reportShowEvent", report);
    }


    /**
     * Resolves the host synchronously through DNKeeper, without checking isDnKeeperAvailable
     * first. A null result or an empty address list gives an empty list. Empty IP strings are
     * skipped.
     */
    public static List<InetAddress> lookupHosts(String hostname) {
        try {
            AdLogger2.info("DNSUtil", "lookup:" + ad.content.cache.CommonUtils.SwitchReader.stringOf(hostname));
            List<InetAddress> result = new ArrayList<>();
            RequestHost requestHost = new RequestHost(hostname);
            DnsResult dnsResult = DNKeeperManager.getInstance().queryIpsSync(requestHost);
            if (dnsResult == null) {
                return result;
            }
            List<DnsResult.Address> addresses = dnsResult.getAddressList();
            if (addresses == null || addresses.isEmpty()) {
                return result;
            }
            for (DnsResult.Address address : addresses) {
                String ip = address.getValue();
                if (TextUtils.isEmpty(ip)) {
                    continue;
                }
                AdLogger2.debugFormat("DNSUtil", "ip:%s", ip);
                // Each value is passed to InetAddress.getByName. For an IP literal, this parses
                // the address without a further DNS query.
                result.add(InetAddress.getByName(ip));
            }
            return result;
        } catch (Throwable th) {
            // Any failure, including UnknownHostException, propagates unchanged even though the
            // method declares no checked exceptions. The leading throw tells the compiler this
            // path never returns.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds one record per usable precontent and stamps each with the response's requestId,
     * appLanguage and appCountry, plus the precontent's own xRInfo. A null rsp or an empty
     * premulticontent__ gives an empty list. Records that buildPreRecord returns as null are
     * skipped.
     */
    public static List<ContentRecord> buildPreContentRecords(String packageName, String version, AdContentRsp rsp, int type) {
        List<ContentRecord> records = new ArrayList<>();
        if (rsp == null) {
            return records;
        }
        List<Precontent> precontents = rsp.premulticontent__;
        String requestId = rsp.requestId;
        if (CollectionUtils.isEmpty(precontents)) {
            return records;
        }
        for (Precontent data : precontents) {
            List<AdTypeEvent> noReportAdTypeEventList = rsp.noReportAdTypeEventList;
            if (data == null) {
                // A null entry is skipped, and the remaining precontents are still processed.
                continue;
            }
            if (!CollectionUtils.isEmpty(noReportAdTypeEventList)) {
                for (AdTypeEvent adTypeEvent : noReportAdTypeEventList) {
                    // Keeps only entries that are non-null and whose adType equals type.
                    if (!(adTypeEvent == null || adTypeEvent.adType != type)) {
                        List<String> events = adTypeEvent.eventTypeList;
                        // Each matching entry with events replaces the list, so the last one wins.
                        // For example, two entries for type 3 with events [a] and then [b] leave
                        // [b].
                        if (events != null && events.size() > 0) {
                            data.noReportEventList = new ArrayList<>();
                            data.noReportEventList.addAll(events);
                        }
                    }
                }
            }
            ContentRecord record = ContentRecordBuilder.buildPreRecord(packageName, version, data.slotid__, data, type);
            if (record == null) {
                continue;
            }
            record.requestId = requestId;
            record.appLanguage = rsp.appLanguage;
            record.appCountry = rsp.appCountry;
            record.xRInfoList = data.xRInfo;
            records.add(record);
        }
        return records;
    }


    /**
     * True when switch 2 is present and is not 0.
     */
    public static boolean isMode2NonZero(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 2);
        return (switchValue != null && 0 != switchValue);
    }

    /**
     * Copies the click position, destination and source from param, then sends the report as
     * "rptClickEvent". The clickInfo fields are copied only when they are non-null.
     */
    public static void reportClick(Context context, ContentRecord contentRecord, int[] pos,
                                   ClickParam param) {
        AdEventReport report = createReport(contentRecord);
        report.x = param.x;
        report.y = param.y;
        report.destination = param.destination;
        report.source = param.source;
        String activityName = param.activityName;
        // Clicks from these two activities are reported with an empty activity name.
        if ("com.huawei.openalliance.ad.ppskit.activity.PPSRewardActivity".equals(activityName)
                || "com.huawei.openalliance.ad.ppskit.activity.InterstitialAdActivity".equals(activityName)) {
            activityName = "";
        }
        report.activityName = activityName;
        // Needs at least two entries. The first two are used as the screen x and y.
        if (pos.length != 0 && pos.length > 1) {
            report.screenX = pos[0];
            report.screenY = pos[1];
            // Stays 1, Configuration.ORIENTATION_PORTRAIT, when the context, resources or
            // configuration is missing.
            int orientation = 1;
            if (context != null) {
                final Resources resources = context.getResources();
                if (resources != null) {
                    final Configuration configuration = resources.getConfiguration();
                    if (null != configuration) {
                        orientation = configuration.orientation;
                    }
                }
            }
            report.screenOrientation = orientation;
        }
        if (param.clickInfo != null) {
            if (param.clickInfo.clickX != null) {
                report.clickX = param.clickInfo.clickX;
            }
            if (param.clickInfo.clickY != null) {
                report.clickY = param.clickInfo.clickY;
            }
            if (param.clickInfo.creativeSize != null) {
                report.creativeSize = param.clickInfo.creativeSize;
            }
        }
        reportEvent(context, "rptClickEvent", report);
    }

    /**
     * Maps "imp", "click" and "exception" to their reporters. Null, empty or any other type gets a
     * DefaultEventReporter, because code 3 falls to the default branch.
     */
    public static BaseEventReporter getReporter(Context context, ReportContext reportContext, String type) {
        int value;
        if (TextUtils.isEmpty(type)) {
            value = 3;
        } else {
            switch (type) {
                case "imp":
                    value = 1;
                    break;
                case "click":
                    value = 2;
                    break;
                case "exception":
                    value = 4;
                    break;
                default:
                    value = 3;
                    break;
            }
        }
        switch (value) {
            case 1:
                return new ImpEventReporter(context, reportContext);
            case 2:
                return new ClickEventReporter(context, reportContext);

            case 4:
                return new ExceptionEventReporter(context, reportContext);
            default:
                return new DefaultEventReporter(context, reportContext);
        }
    }


    /**
     * True only when switch 23 equals 2. Together with isMode23One and isMode23Off, this splits
     * switch 23 into off (missing or 0), 1 and 2.
     */
    public static boolean isMode23Two(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 23);
        return switchValue != null && 2 == switchValue;
    }

    /**
     * Uses -111111 for all four time and progress fields, as reportPlayStart does. Pause and end
     * pass the caller's values instead.
     */
    public static void reportPlayResume(Context context, ContentRecord contentRecord) {
        reportVideoState(context, contentRecord, "playResume", -111111L, -111111L, -111111, -111111);
    }

    public static boolean isMode23One(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 23);
        return switchValue != null && 1 == switchValue;
    }

    /**
     * Serializes the report with ReportSerializer and passes null for the last two arguments of
     * ReporterManager.report.
     */
    public static void reportEvent(Context mContext, String event, AdEventReport report) {
        ReporterManager reporterManager =
                ReporterManager.getInstance(mContext);
        reporterManager.report(event, ad.content.cache.CommonUtils.ReportSerializer.serialize(report), null, null);
    }

    /**
     * A null record gives an empty report. landingType is parsed only when it is non-empty and
     * isNumeric accepts it. For example, "3" becomes 3, and otherwise landingPageType is left
     * unset.
     */
    public static AdEventReport createReport(ContentRecord record) {
        AdEventReport report = new AdEventReport();
        if (null != record) {
            report.adType = record.adType_;
            report.contentId = record.contentId_;
            report.showId = record.showId;
            report.appPkgName = record.appPkgName;
            report.appSdkVersion = record.appSdkVersion;
            report.requestId = record.requestId;
            report.startShowTime = record.startShowTime;
            report.templateId = record.templateId;
            report.slotId = record.slotId_;
            report.apiVer = record.apiVer;
            if (!TextUtils.isEmpty(record.landingType)
                    && ad.content.cache.CommonUtils.SwitchReader.isNumeric(record.landingType)) {
                report.landingPageType = Integer.parseInt(record.landingType);
            }
        }
        return report;
    }

    /**
     * Turns every non-null content of every slot into a record, stamped with the response's
     * requestId, appLanguage, appCountry and requestType. Unlike buildPreContentRecords, it sets
     * no xRInfo. Records that buildRecord returns as null are skipped.
     */
    public static List<ContentRecord> buildMultiAdRecords(String packageName, String version, AdContentRsp rsp, int adType) {
        List<Ad30> ads = rsp.multiad__;
        List<ContentRecord> records = new ArrayList<>();
        if (CollectionUtils.isEmpty(ads)) {
            return records;
        }
        for (Ad30 ad : ads) {
            String slotId = ad.slotid__;
            int retCode = ad.retcode30__;
            String adArchitecture = ad.configMap;
            // A non-200 retcode is only logged. The slot's contents are still turned into records.
            if (200 != retCode) {
                AdLogger2.warnFormat("NetElementGetter",
                        "ad failed, retcode30: %s, slotId: %s.", retCode, slotId);
            }
            List<Content> contents = new ArrayList<>();
            // Works on a copy of the slot's list, so the loop does not iterate ad.content__
            // itself.
            if (ad.content__ != null) {
                contents.addAll(ad.content__);
            }
            if (CollectionUtils.isEmpty(contents)) {
                continue;
            }
            for (Content content : contents) {
                if (content == null) {
                    continue;
                }
                // Called before the record is built, with the same arguments that filterAds uses.
                content.蠶鱅鼕(rsp.noReportAdTypeEventList, adType);
                ContentRecord record = ContentRecordBuilder.buildRecord(packageName, version, slotId, content, adType, adArchitecture);
                if (record == null) {
                    continue;
                }
                record.requestId = rsp.requestId;
                record.appLanguage = rsp.appLanguage;
                record.appCountry = rsp.appCountry;
                record.requestType = rsp.requestType;

                records.add(record);
            }
        }
        return records;
    }

    /**
     * True when switch 9 is missing or equals 1.
     */
    public static boolean isMode9Default(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 9);
        return switchValue == null || 1 == switchValue;
    }

    public static boolean isMode23Off(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitch(tagId, 23);
        return switchValue == null || 0 == switchValue;
    }

    /**
     * Reads switch 2 through getIntSwitchValue with a third argument of 1. It is true only when
     * the result equals 1, which is stricter than isMode2NonZero.
     */
    public static boolean isSwitchEnabled(String tagId) {
        Integer switchValue =
                ad.content.cache.CommonUtils.SwitchReader.getIntSwitchValue(tagId, 2, 1);
        return switchValue != null && 1 == switchValue;
    }

    /**
     * Sends a "playStart" event with -111111 for every time and progress field.
     */
    public static void reportPlayStart(Context context, ContentRecord contentRecord) {
        reportVideoState(context, contentRecord, "playStart", -111111L, -111111L, -111111, -111111);
    }

    public static void readIsChildAccount(Context context) {
        try {
            // schedule a delayed retry before querying the account once now
            ad.content.cache.CommonUtils.ChildAccountRetryTask retryTask =
                    new ad.content.cache.CommonUtils.ChildAccountRetryTask(context);
            // The retry task runs after 10000 ms, that is 10 s, and is tagged "retry_msg".
            ad.content.cache.CommonUtils.DelayedTaskHandler.instance.postDelayed(retryTask, "retry_msg", 10000L);
            // Version 0 is what the AccountCallback receives for this first query.
            queryAccountInfo(context, 0);
        } catch (Throwable th) {
            // Any Throwable from scheduling or querying is swallowed here. Only its simple class
            // name is logged.
            AdLogger2.errorFormat("CoreAccountUtil", "readIsChildAccount exception. %s", th.getClass().getSimpleName());
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so this erased, unchecked cast lets
        // the original throwable propagate with its own type.
        throw (T) thrown;
    }
}
