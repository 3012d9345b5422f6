/*
 * Checks the action chain built from a content record's click action list. An installed app is
 * entered and reported; a missing app falls through to a landing page activity; a record without
 * actions yields an empty action. The factory returns the head of the chain, and its next link
 * handles the fallback.
 */
package ads.inner.linkedwebaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.huawei.openalliance.ad.ppskit.activity.InnerPPSActivity;
import com.huawei.openalliance.ad.ppskit.beans.metadata.ApkInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ad.content.cache.BaseAction;
import ad.content.cache.ReporterManager;

@RunWith(RobolectricTestRunner.class)
public class ClickActionFactoryTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Extra values passed to the factory. The landing page intent is expected to carry the
     * progress entry as an int.
     */
    private final Map<String, String> extras = new HashMap<>();

    @Before
    public void setUp() {
        // ReporterManager is a per-process singleton, so its report log is emptied to keep index 0
        // pointing at this test's report.
        ReporterManager.getInstance(context).reports.clear();
        extras.put("linked_custom_video_progress", "42");
    }

    private static ContentRecord recordFor(String packageName) {
        ContentRecord record = new ContentRecord();
        record.contentId_ = "c1";
        record.detailUrl_ = "https://example.com/detail";
        // Two action codes. The resulting chain is expected to start with an app action and have a
        // web action behind it.
        record.clickActionList = Arrays.asList(6, 1);
        record.metaData = new MetaData();
        record.metaData.apkInfo = new ApkInfo();
        record.metaData.apkInfo.packageName = packageName;
        return record;
    }

    @Test
    public void installedAppIsEnteredAndReported() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        // Registering the package with the shadow package manager makes the app count as
        // installed.
        shadowOf(context.getPackageManager()).installPackage(info);

        BaseAction action = ClickActionFactory.buildActions(context, recordFor("com.example.game"), extras, false);

        assertTrue(action.handleAction());
        assertEquals("app", action.type);
        assertEquals("rptAppOpenEvt", ReporterManager.getInstance(context).reports.get(0)[0]);
        // Entering the app should log rptAppOpenEvt as the first report and start no activity from
        // the context.
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    @Test
    public void missingAppFallsBackToTheLandingPage() {
        BaseAction action = ClickActionFactory.buildActions(context, recordFor("com.example.absent"), extras, false);

        assertTrue(action.handleAction());
        // With the app absent, handling passes to the web action behind the head, and the whole
        // call still returns true.
        assertEquals("web", action.next.actionType);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertEquals(InnerPPSActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("content_id"));
        // The string value "42" arrives as the int extra 42 on the landing page intent.
        assertEquals(42, intent.getIntExtra("linked_custom_video_progress", 0));
    }

    @Test
    public void recordWithoutActionsGivesAnEmptyAction() {
        ContentRecord record = new ContentRecord();

        // A fresh ContentRecord has no click actions set.
        BaseAction action = ClickActionFactory.buildActions(context, record, extras, false);

        assertTrue(action instanceof EmptyClickAction);
        // handleAction on the empty action returns false, so the caller learns nothing was
        // handled.
        assertEquals(false, action.handleAction());
    }
}
