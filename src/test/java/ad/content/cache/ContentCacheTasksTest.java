/*
 * Robolectric tests for the content cache's tasks: kit config fetching, interstitial preload
 * stamping, content preload, spare downloads, the content processor with its sequence comparator,
 * and the installed-apps report. Each test builds a task on the application context and calls
 * run() on the test thread. It then checks what the task left in shared preferences, the
 * ContentDao table, AdCacheManager or ReporterManager's report list. Work the processor hands to
 * CommonUtils.EXECUTOR is awaited by submitting an empty task and blocking on its future. That
 * acts as a barrier only if the executor runs tasks one at a time, in order.
 */
package ad.content.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.dormevo.camera.palette.TestServer;
import com.google.gson.Gson;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Precontent;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ad.core.content.cache.core.db.ConfigCache;
import ad.core.content.cache.core.db.ContentDao;
import ad.core.content.cache.core.store.PreferenceStore;
import ad.core.content.cache.core.store.RecordStore;

@RunWith(RobolectricTestRunner.class)
public class ContentCacheTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kitConfigIsStoredOnceAnIntervalAndRegistersTheCacheReceiver() throws Exception {
        // A config reply from a local test server. reportControl "N" turns into kit_enable_report
        // false, configRefreshInterval 15 is stored as kit_config_refresh_interval, and sha256 is
        // stored as given.
        String body = "{\"retcode\":200,\"sha256\":\"abc\",\"reportControl\":\"N\",\"configRefreshInterval\":15,"
                + "\"cacheAdreqTriggerInterval\":30}";
        int[] updates = new int[1];
        try (TestServer server = new TestServer(body)) {
            // The task reads its URL from this system property. It is cleared in the finally block
            // so no later test reaches a server that has already closed.
            System.setProperty("ppskit.kitconfig.url", server.url("/"));
            KitConfigTask task = new KitConfigTask(new KitTaskContext(context), () -> updates[0]++);
            task.run();
            // The second run comes within the 15 refresh interval, so the update callback fires
            // only once.
            task.run();
        } finally {
            System.clearProperty("ppskit.kitconfig.url");
        }
        assertEquals(1, updates[0]);
        // The config handler's shared preferences, where the task writes the fetched values.
        SharedPreferences sp = ((ConfigSpHandler) ConfigSpHandler.竈爩(context)).癵籲簾龘龘齇齇鱅();
        assertEquals("abc", sp.getString("sha256", null));
        assertFalse(sp.getBoolean("kit_enable_report", true));
        assertEquals(15, sp.getInt("kit_config_refresh_interval", 0));
        // Running the task also registers a CacheAdReceiver on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof CacheAdReceiver));
    }

    @Test
    public void interstitialPreloadStampsOnlyRegisteredSlots() {
        SharedPreferences slotPrefs = ((ConfigCache) ConfigCache.getInstance(context)).getSharedPreferences("slot-i");
        new InterstitialPreloadTask("slot-i", context, "com.caller").run();
        // With no slot parameters registered for "slot-i", the task writes no preload time.
        assertFalse(slotPrefs.contains("last_preload_interstitial_time"));

        // ReportCommand.slotParams is static, so once this entry is added it stays for any later
        // test in the same run.
        ReportCommand.slotParams.put("slot-i", new AdSlotParam());
        new InterstitialPreloadTask("slot-i", context, "com.caller").run();
        // Once the slot is registered, the same run stores a preload time greater than zero.
        assertTrue(slotPrefs.getLong("last_preload_interstitial_time", 0) > 0);
    }

    @Test
    public void contentPreloadSetsCacheTimesAndDeletesRecordsOfItsAdType() {
        ((ConfigCache) ConfigCache.getInstance(context)).getSharedPreferences("tag1").edit().putLong("cache_time", 5000).commit();
        SpareCacheEntry store = new SpareCacheEntry(context, "key", true, 7);
        ContentDao dao = (ContentDao) store.timer.dataSource;
        // Two records, one of ad type 7 and one of type 3, are written straight into the DAO's
        // table, with the full record also kept as JSON in the data column.
        for (ContentRecord record : Arrays.asList(record("c7", 7), record("c3", 3))) {
            ContentValues row = new ContentValues();
            row.put("contentId", record.contentId_);
            row.put("appPkgName", record.appPkgName);
            row.put("adType", record.adType_);
            row.put("data", new Gson().toJson(record));
            dao.getWritableDatabase().insert(dao.getTableName(), null, row);
        }
        AdSlotParam param = new AdSlotParam();
        // The request's ad type 7 matches only record c7, so only that record should be deleted.
        param.adType = 7;

        new ContentPreloadTask(new AppHolder(context), new ContentCacheManager(), "tag1", new AdContentRsp(), param,
                10L, 1, store, null).run();

        assertEquals(5000, store.timer.time);
        assertEquals(5000, store.expiry.time);
        // c7 is gone and c3 is still there, so deletion is limited to the request's ad type.
        assertTrue(dao.queryContentRecords("c7").isEmpty());
        assertEquals(1, dao.queryContentRecords("c3").size());
    }

    @Test
    public void spareDownloadSavesAValidRecordAndReportsAMissingOne() throws Exception {
        File media = new File(context.getFilesDir(), "spare.jpg");
        // Writes three bytes so the record's media path points at a file that exists and is not
        // empty.
        try (FileOutputStream out = new FileOutputStream(media)) {
            out.write(new byte[]{1, 2, 3});
        }
        ContentRecord record = record("c9", 1);
        record.slotId_ = "s9";
        record.apiVer = 2;
        record.splashMediaPath = media.getPath();
        // The task finds the record by the key "ad9" in AdCacheManager, not by content id.
        AdCacheManager.putRecord("ad9", record);
        SpareCacheStoreImpl store = new SpareCacheStoreImpl(1, "req-store");

        new SpareDownloadTask(new AppHolder(context), "ad9", store, "req9", "s9", 0, false, 1).run();
        ContentRecord saved = AdCacheManager.getContentRecord("ad9");
        assertTrue(saved.isSpare);
        assertEquals("req9", saved.requestId);
        // A saved record is marked spare, takes the request id passed to the task and gets
        // download method "1".
        assertEquals("1", saved.contentDownMethod);
        // The store now lists both the "normal" and "ar" cache types for content c9.
        assertTrue(store.cacheTypes.get("c9").containsAll(Arrays.asList("normal", "ar")));

        // No record exists under "missing", so the task reports an error whose JSON holds code
        // 101.
        new SpareDownloadTask(new AppHolder(context), "missing", store, "req10", "s9", 0, false, 1).run();
        List<String[]> reports = ReporterManager.getInstance(context).reports;
        assertTrue(reports.get(reports.size() - 1)[1].contains("\"code\":101"));
    }

    @Test
    public void contentProcessorSavesRecordsGroupsValidContentsAndDropsInvalidIds() throws Exception {
        List<Integer> errors = new ArrayList<>();
        List<String> responses = new ArrayList<>();
        // The error callback collects error codes, and the override records which slot ids reached
        // onResponse.
        AbstractContentProcessor processor = new AbstractContentProcessor(context, errors::add) {
            @Override
            public void onResponse(String slotId, AdContentRsp rsp) {
                responses.add(slotId);
            }
        };
        Precontent valid = new Precontent();
        valid.slotid__ = "s1";
        valid.contentid__ = "c1";
        Precontent invalid = new Precontent();
        // With no content id, this precontent is left out of the map.
        invalid.slotid__ = "s1";

        Map<String, List<AdContentData>> map = processor.buildContentMap("s1", Arrays.asList(valid, invalid));
        assertEquals(1, map.get("s1").size());
        assertEquals("c1", map.get("s1").get(0).contentId);
        CommonUtils.EXECUTOR.submit(() -> { }).get();
        // The record for c1 is saved by a task on the executor, so it is checked only after the
        // barrier.
        assertTrue(((RecordStore) processor.recordStore).records.containsKey("c1"));

        processor.handleResponse("s1", null);
        // A null response is reported as error 800 and never reaches onResponse.
        assertEquals(Collections.singletonList(800), errors);
        AdContentRsp rsp = new AdContentRsp();
        rsp.invalidcontentid__ = Collections.singletonList("c1");
        // A response marking c1 invalid removes that saved record and is still passed on to
        // onResponse once.
        processor.handleResponse("s1", rsp);
        CommonUtils.EXECUTOR.submit(() -> { }).get();
        assertEquals(Collections.singletonList("s1"), responses);
        assertFalse(((RecordStore) processor.recordStore).records.containsKey("c1"));
    }

    @Test
    public void sequenceComparatorPutsNonPositiveFirstThenLargerAndTiesEqual() {
        AbstractContentProcessor.SequenceComparator comparator = new AbstractContentProcessor.SequenceComparator();
        // Equal sequences compare as 0. Two non-positive sequences (0 and -1) also tie. A
        // non-positive sequence sorts before a positive one (3 against 0 gives 1). Among positive
        // ones the larger comes first (5 against 3 gives -1).
        assertEquals(0, comparator.compare(content(3), content(3)));
        assertEquals(0, comparator.compare(content(0), content(-1)));
        assertEquals(1, comparator.compare(content(3), content(0)));
        assertEquals(-1, comparator.compare(content(5), content(3)));
    }

    private static Content content(int sequence) {
        Content content = new Content();
        content.sequence = sequence;
        return content;
    }

    @Test
    public void installedAppsReportStampsTheTime() {
        PreferenceStore store = new PreferenceStore(context);
        AppHolder holder = new AppHolder(context);
        new InsAppReportTask(holder, "com.caller", store).run();
        // The report time is stored in the preferences kept for the caller package "com.caller".
        assertTrue(store.getPreferences("com.caller").getLong("last_report_insapp_time", 0) > 0);
    }

    private static ContentRecord record(String contentId, int adType) {
        ContentRecord record = new ContentRecord();
        record.contentId_ = contentId;
        record.adType_ = adType;
        record.appPkgName = "com.caller";
        // endTime is Long.MAX_VALUE, later than any current time.
        record.endTime = Long.MAX_VALUE;
        return record;
    }
}
