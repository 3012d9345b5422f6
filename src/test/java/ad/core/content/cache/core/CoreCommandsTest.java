/*
 * Covers three core pieces: a reward command that turns its JSON into an event, an event monitor
 * that tells repeats from new events, and a motion download task that fetches into the template
 * cache. Each test feeds its input directly and reads back the processor's event list, the
 * monitor's return value or the file left on disk.
 */
package ad.core.content.cache.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.MotionData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.TemplateData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreCommandsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rewardedCommandReportsTheRewardAndRepliesOk() {
        List<String> replies = new ArrayList<>();
        new RewardedCommand().execute(context, "slot-rw", "key",
                "{\"contentId\":\"c1\",\"slotId\":\"slot-rw\",\"customData\":\"cd\",\"userId\":\"u1\"}",
                (method, code, result) -> replies.add(method + " " + code + " " + result));
        assertEquals(Arrays.asList("adOnRewarded 200 ok"), replies);
        // The processor is looked up by the slot id and the adRewarded event type the command is
        // expected to use.
        EventProcessorImpl processor = (EventProcessorImpl) EventProcessorFactory.getProcessor(context, "slot-rw", "adRewarded");
        assertEquals("adRewarded", processor.events.get(0).type_);
        assertEquals("cd", processor.events.get(0).customData);
        assertEquals("u1", processor.events.get(0).userId);
    }

    @Test
    public void eventMonitorTellsASeenEventFromANewOne() {
        EventMonitor monitor = EventMonitor.getInstance(context, "1");
        // The first record of an id returns false and the repeat returns true, while an empty id
        // returns false.
        assertFalse(monitor.recordEvent(1, "e1"));
        assertTrue(monitor.recordEvent(1, "e1"));
        assertFalse(monitor.recordEvent(1, ""));
    }

    @Test
    public void motionDownloadSkipsANullEntryAndFetchesTheRestIntoTheTemplateCache() throws Exception {
        File source = new File(context.getFilesDir(), "motion.bin");
        byte[] bytes = {7, 8, 9};
        try (FileOutputStream out = new FileOutputStream(source)) {
            out.write(bytes);
        }
        // The expected cache file name is the lowercase hex SHA-256 of the bytes, padded to 64
        // digits by %064x because BigInteger drops leading zeros.
        String sha256 = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)));
        MotionData motion = new MotionData();
        // A file URI lets the fetcher read the local file without a network.
        motion.url = source.toURI().toString();
        motion.sha256 = sha256;
        ContentRecord record = new ContentRecord();
        record.appPkgName = "com.caller";

        // The null first entry of the motion list is expected to be skipped without stopping the
        // run.
        new MotionDownloadTask(new MediaFetcher(context), new TemplateData(null, null, Arrays.asList(null, motion)),
                1, record, 0L).run();
        // Success means a file named by the hash exists under cacheDir/tplate.
        assertTrue(new File(new File(context.getCacheDir(), "tplate"), sha256).isFile());
    }
}
