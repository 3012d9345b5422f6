/*
 * Runs the third-party event reporting path end to end against a local HTTP server. Each test
 * stores one event row whose URL holds request-id and timestamp placeholders, then calls
 * reportAllEvents. It waits for the shared report executor to finish before checking the URLs the
 * server saw, the static sent and failed lists, the rows left in the table and the reports kept by
 * the reporter manager. setUp empties the static lists and the reporter's reports, since these are
 * shared beyond one test instance.
 */
package ad.content.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.dormevo.camera.palette.TestServer;
import com.huawei.openalliance.ad.ppskit.db.bean.ThirdPartyEventRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyCacheReportTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private TestServer server;
    private ReportContext reportContext;

    @Before
    public void setUp() throws Exception {
        server = new TestServer(exchange -> {
            received.add(exchange.getRequestURI().toString());
            // Requests to /fail get status 500 and any other path gets 200, so each test picks the
            // outcome through the path it stores.
            TestServer.reply(exchange, exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, "");
        });
        reportContext = new ReportContext();
        reportContext.databaseHelper = new ReportHelper.DatabaseHelper(context);
        reportContext.reportTag = "tag";
        reportContext.thirdReportApi = new ReportHelper.ThirdReportApi();
        ReportContext.sentUrls.clear();
        ReportContext.failedUrls.clear();
        ReporterManager.getInstance(context).reports.clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void cache(String id, String path) {
        stored(); // the helper makes the record table on first use
        ContentValues row = new ContentValues();
        row.put("_id", id);
        // The placeholders are filled at send time: __HWPPSREQUESTID__ with the next request id
        // and __TS__ with the row's startShowTime.
        row.put("url", server.url(path + "?rid=__HWPPSREQUESTID__&ts=__TS__"));
        // The request id ends in a counter, so abc_7 is expected to be sent as abc_8.
        row.put("requestId", "abc_7");
        row.put("startShowTime", 1234L);
        row.put("eventType", "imp");
        row.put("lockTime", 0L);
        reportContext.databaseHelper.getWritableDatabase().insert("ThirdPartyEventRecord", null, row);
    }

    private List<?> stored() {
        // Reads the rows the upload query selects, with Long.MAX_VALUE as its only argument.
        return reportContext.databaseHelper.query(ThirdPartyEventRecord.class, null,
                ReportHelper.SqlConstants.THIER_PARTY_EVENT_UPLOAD_ITEMS_WHERE,
                new String[]{String.valueOf(Long.MAX_VALUE)}, null, null);
    }

    private void reportAllAndWait() throws InterruptedException {
        AdEventUtil.reportAllEvents(context, "slot", reportContext, true);
        // reportAllEvents hands work to ReportExecutor.executor; queuing a countdown after it and
        // waiting up to ten seconds relies on that executor running tasks in submission order.
        CountDownLatch done = new CountDownLatch(1);
        ReportExecutor.executor.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void cachedUrlIsSentWithNextRequestIdAndDeleted() throws Exception {
        cache("1", "/imp");

        reportAllAndWait();

        // Trace: rid abc_7 becomes abc_8 and __TS__ becomes 1234, the stored startShowTime.
        assertEquals(Collections.singletonList("/imp?rid=abc_8&ts=1234"), received);
        assertEquals(1, ReportContext.sentUrls.size());
        assertTrue(ReportContext.failedUrls.isEmpty());
        // A sent URL deletes its row, and the reporter manager is expected to hold four reports
        // for this single event.
        assertTrue(stored().isEmpty());
        assertEquals(4, ReporterManager.getInstance(context).reports.size());
    }

    @Test
    public void refusedUrlIsKeptForRetryAndReportedAsFailed() throws Exception {
        cache("2", "/fail");

        reportAllAndWait();

        assertEquals(1, ReportContext.failedUrls.size());
        assertTrue(ReportContext.sentUrls.isEmpty());
        // On failure the row stays, now carrying the advanced request id abc_8 and a set
        // lastReportTime for a later retry.
        ThirdPartyEventRecord kept = (ThirdPartyEventRecord) stored().get(0);
        assertEquals("abc_8", kept.requestId);
        assertTrue(kept.lastReportTime > 0);
    }
}
