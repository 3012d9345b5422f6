/*
 * Checks several small, independent parts one at a time: XML ad parsing, install result callbacks,
 * alert logging, two content-cache tasks and a logger chain. Each test builds its object directly,
 * makes one or two calls and checks the return value, what a callback recorded, or the entries
 * Robolectric's ShadowLog captured.
 */
package ad.content.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.util.Xml;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.download.app.AppDownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {

    @Test
    public void vast20ParserReadsTheAdsAndGivesAnEmptyListOnBrokenXml() throws Exception {
        // A self-closed Ad element yields one ad, while the second input leaves Ad unclosed and is
        // expected to give an empty list rather than throw.
        assertEquals(1, new Vast20Parser().parseVastContents(parser("<VAST><Ad id=\"a1\"/></VAST>")).size());
        assertTrue(new Vast20Parser().parseVastContents(parser("<VAST><Ad id=\"a1\"></VAST>")).isEmpty());
    }

    @Test
    public void installResultNotifierPassesSuccessAndFailureCodes() {
        List<String> results = new ArrayList<>();
        AppDownloadTask task = new AppDownloadTask();
        InstallResultNotifier notifier = new InstallResultNotifier(new DownloadInstaller(), task,
                (t, code, message) -> results.add(code + message));
        notifier.onInstallResult(true);
        notifier.onInstallResult(false);
        // A successful install is expected to report code -1 and a failed one code 4, each with
        // its own message.
        assertEquals(Arrays.asList("-1 success", "4 install failed"), results);
    }

    @Test
    public void confirmDownloadAlertLogsOnlyForAShownAlert() {
        AlertParams<String> silent = new AlertParams<>();
        // Type -1 marks an alert that is not shown, while the second alert keeps its default type
        // and counts as shown.
        silent.type = -1;
        AlertParams<String> shown = new AlertParams<>();
        ConfirmDownloadAlertStrategy strategy = new ConfirmDownloadAlertStrategy(null);
        strategy.handle("v", silent);
        assertTrue(ShadowLog.getLogsForTag("ConfirmDownloadAlertStrategy").isEmpty());
        strategy.handle("v", shown);
        // Only the shown alert writes the reject message, under a tag equal to the strategy's
        // class name.
        assertEquals("confirm reminder reject", ShadowLog.getLogsForTag("ConfirmDownloadAlertStrategy").get(0).msg);
    }

    @Test
    public void contentCacheTasksClearOnMatchingIdAndNotifyListeners() {
        ContentCache cache = new ContentCache();
        cache.id = "c1";
        cache.record = new ContentRecord();
        // The match task clears the cache only when the given id equals the cached id, so "other"
        // leaves it untouched.
        new ContentIdMatchTask(cache, "other").run();
        assertEquals("c1", cache.id);
        new ContentIdMatchTask(cache, "c1").run();
        assertNull(cache.record);

        int[] notified = new int[1];
        cache.listeners.add(() -> notified[0]++);
        // A null listener sits beside the real one to check that notification skips it instead of
        // failing; the real listener is counted exactly once.
        cache.listeners.add(null);
        new VastListenerNotifyTask(cache).run();
        assertEquals(1, notified[0]);
    }

    @Test
    public void androidLoggerMapsLevelsAndPassesEntriesOn() {
        List<String> passed = new ArrayList<>();
        AndroidLogger logger = new AndroidLogger();
        // A stub next logger records each entry passed down the chain, so the test can see entries
        // go on whatever their level.
        logger.next = new BaseLogger() {
            @Override
            public void handleResult(LogEntry entry, int level, String tag) {
                passed.add(level + entry.message);
            }

            @Override
            public BaseLogger createNext(String path, String name) {
                return this;
            }
        };
        // Level 5 is expected to map to Log.WARN, and level 9, outside the mapped levels, to
        // Log.INFO; both entries still reach the next logger.
        logger.handleResult(new LogEntry("warned"), 5, "LogTest");
        logger.handleResult(new LogEntry("other"), 9, "LogTest");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LogTest");
        assertEquals(Log.WARN, logs.get(0).type);
        assertTrue(logs.get(0).msg.contains("warned"));
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals(Arrays.asList("5warned", "9other"), passed);
    }

    /**
     * Builds a pull parser over an in-memory string for the parser test.
     */
    private static XmlPullParser parser(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        return parser;
    }
}
