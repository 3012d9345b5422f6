/*
 * Drives several command handlers directly under Robolectric and checks what each one replies and
 * what it leaves behind in reporters, the video cache, the content database and shared
 * preferences. Each test builds a JSON parameter string and calls execute with a caller package
 * and version. It then reads the results back through the same context and slot id the command was
 * given. Most commands answer through the callback into the per-instance replies list, while the
 * splash query returns its JSON directly. Each test uses its own slot id, so the lookups of one
 * test do not touch another's.
 */
package ad.content.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.PowerManager;

import com.dormevo.camera.palette.TestServer;
import com.google.gson.Gson;
import com.huawei.android.hms.ppskit.g;
import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ad.content.cache.dao.ContentDb;
import ad.content.cache.dao.SpHelper;
import ad.content.cache.dao.TemplateConfigDao;
import ad.content.cache.data.AppConfigDao;

@RunWith(RobolectricTestRunner.class)
public class HuaweiCommandsTest {
    /**
     * The same context goes to the commands and to the getInstance lookups, so the assertions
     * fetch instances through the arguments the commands used.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> replies = new ArrayList<>();
    /**
     * Flattens each reply into "method code result" so a whole exchange can be compared as one
     * string, as in "rptAppOpenEvt 200 ok".
     */
    private final g callback = (method, code, result) -> replies.add(method + " " + code + " " + result);

    @Test
    public void appOpenEventReportsTwiceThenRepliesOk() {
        new AppOpenReportEvent().execute(context, "com.caller", "33", "{\"slotId\":\"slot-open\",\"source\":1}", callback);
        assertEquals(Arrays.asList("rptAppOpenEvt 200 ok"), replies);
        // One call is expected to produce two appOpen reports, read back from the reporter the
        // factory returns for the slot named in the parameters.
        assertEquals(Arrays.asList("appOpen", "appOpen"), ((ReporterFactory) ReporterFactory.getInstance(context, "slot-open")).reports);
    }

    @Test
    public void webCloseRecordsOperationsAndShowDuration() {
        new WebCloseReportEvent().execute(context, "com.caller", "33",
                "{\"slotId\":\"slot-web\",\"opTimes\":3,\"showDuration\":1500}", callback);
        assertEquals(Arrays.asList("reportWebClose 200 ok"), replies);
        ReporterFactory reporter = (ReporterFactory) ReporterFactory.getInstance(context, "slot-web");
        // opTimes and showDuration arrive as JSON numbers and are expected on the reporter as
        // Integer 3 and Long 1500.
        assertEquals(Integer.valueOf(3), reporter.opTimes);
        assertEquals(Long.valueOf(1500), reporter.showDuration);
    }

    @Test
    public void startVideoCacheStartsTheCache() {
        new StartVideoCacheCommand().execute(context, "com.caller", "33", "{}", callback);
        // An empty JSON object is enough, so the cache value of 100 checked next comes from the
        // command and not from the parameters.
        assertTrue(VideoCacheManager.getInstance(context).started);
        assertEquals(100, VideoCacheManager.getInstance(context).cacheValue);
    }

    @Test
    public void queryCacheSplashAdServesStoredRecordUntilTheDailyCap() {
        // The screen is set to non-interactive before the query, so the query runs while the
        // device reports it is not in use.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        ContentRecord record = new ContentRecord();
        record.contentId_ = "c1";
        ContentValues row = new ContentValues();
        row.put("appPkgName", "com.caller");
        row.put("slotId", "slot1");
        row.put("adType", 1);
        row.put("orientation", 1);
        // The row is valid from time 0 to Long.MAX_VALUE and was never shown, so no time window or
        // last-show time can exclude it.
        row.put("startTime", 0L);
        row.put("endTime", Long.MAX_VALUE);
        row.put("lastShowTime", 0L);
        // Only contentId is set on the record, which is stored as JSON in the data column and is
        // expected back in the query result.
        row.put("data", new Gson().toJson(record));
        ContentDb.get(context).getWritableDatabase().insert("content_record", null, row);
        // adIds, adType and orientation match the slotId, adType 1 and orientation 1 columns of
        // the inserted row.
        String param = "{\"adIds\":[\"slot1\"],\"adType\":1,\"orientation\":1}";
        QueryCacheSplashAdCmd cmd = new QueryCacheSplashAdCmd();

        AdContentData data = new Gson().fromJson(cmd.execute(context, "com.caller", "33", param), AdContentData.class);
        assertEquals("c1", data.contentId);

        // Storing today's date in yyyy-MM-dd form with a count of 1 under the caller's preferences
        // uses up the day's quota, so the same query then returns the JSON literal "null".
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        ((SpHelper) SpHelper.getConfigFactory(context)).getSp("com.caller").edit()
                .putString("splash_app_day_date", today).putInt("splash_app_day_count", 1).commit();
        assertEquals("null", cmd.execute(context, "com.caller", "33", param));
    }

    @Test
    public void appConfigStoresTheConfigAndRepliesTheBodyOrMinusOne() throws Exception {
        // Subclassed anonymously only to supply a log tag; the method name passed to the
        // constructor is the first word of each reply.
        AppConfigHandler handler = new AppConfigHandler("getAppConfig") {
            @Override
            public String getTag() {
                return "AppConfigTest";
            }
        };
        // No ppskit.config.url property is set for this first call, and the test expects code -1
        // with an empty result, which leaves a trailing space in the flattened reply.
        handler.execute(context, "com.caller", "3.4.30.301", "{\"slotid\":\"s1\"}", callback);
        assertEquals(Arrays.asList("getAppConfig -1 "), replies);

        // A 200 response with a server store, splashmode 3 and one updated template t1 with tag
        // tag1 for slot s1.
        String body = "{\"retcode\":200,\"serverStore\":\"store1\",\"splashmode\":3,"
                + "\"slotTemplateRsp\":[{\"slotId\":\"s1\",\"updatedTemplates\":[{\"templateId\":\"t1\",\"tag\":\"tag1\"}]}]}";
        try (TestServer server = new TestServer(body)) {
            // The handler is pointed at the local server through a system property, which is
            // cleared in finally so later tests do not inherit it.
            System.setProperty("ppskit.config.url", server.url("/"));
            handler.execute(context, "com.caller", "3.4.30.301", "{\"slotid\":\"s1\"}", callback);
        } finally {
            System.clearProperty("ppskit.config.url");
        }
        // The reply is expected to show splashmode 2 although the server sent 3, so the handler
        // changes that field before replying; the message argument prints the reply if the check
        // fails.
        assertTrue(replies.get(1), replies.get(1).startsWith("getAppConfig 200 {") && replies.get(1).contains("\"splashmode\":2"));
        // The second call also saves the server store for the caller package and the template tag
        // under slot s1 and template t1.
        assertEquals("store1", ((AppConfigDao) AppConfigDao.getInstance(context)).getServerStore("com.caller"));
        assertEquals("tag1", new TemplateConfigDao(context).queryStyle("s1", "t1").tag);
    }
}
