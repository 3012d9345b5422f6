/*
 * Robolectric tests for AdEventUtil and PlayProgressReporter. They cover filtering contents out of
 * an ad response, building content records from it, click and playback progress reports, per-slot
 * switch queries, the child-account lookup and host lookup. Reports are captured in
 * ReporterManager's in-memory list, where each entry holds an event name and a JSON string. That
 * list and FilterType1.rule are static, so the list is cleared before each test and the rule is
 * reset after it, keeping tests from affecting one another.
 */
package ad.content.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Ad30;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.sdk.core.model.content.ui.click.ClickInfo;

@RunWith(RobolectricTestRunner.class)
public class AdEventUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearReports() {
        ReporterManager.getInstance(context).reports.clear();
    }

    @After
    public void resetFilter() {
        // Restores a rule that rejects nothing, so a test that installs a dropping rule does not
        // filter contents in later tests.
        FilterType1.rule = content -> false;
    }

    /**
     * Builds a content with the given control-switch string and filter ids; every test content
     * here uses filter 1 or none.
     */
    private static Content content(String switches, Integer... filters) {
        Content content = new Content();
        content.ctrlSwitchs = switches;
        content.filterList = Arrays.asList(filters);
        return content;
    }

    /**
     * Wraps the contents in a single slot entry with return code 200, under the fixed request id
     * "req_1" and request type 1 that the record test checks.
     */
    private static AdContentRsp response(String slotId, Content... contents) {
        Ad30 ad30 = new Ad30();
        ad30.slotid__ = slotId;
        ad30.retcode30__ = 200;
        ad30.content__ = new ArrayList<>(Arrays.asList(contents));
        AdContentRsp rsp = new AdContentRsp();
        rsp.requestId = "req_1";
        rsp.requestType = 1;
        rsp.multiad__ = Collections.singletonList(ad30);
        return rsp;
    }

    /**
     * Reads the newest report, checks its event name and parses its JSON payload.
     */
    private JsonObject lastReport(String event) {
        List<String[]> reports = ReporterManager.getInstance(context).reports;
        String[] report = reports.get(reports.size() - 1);
        assertEquals(event, report[0]);
        return JsonParser.parseString(report[1]).getAsJsonObject();
    }

    @Test
    public void filteringDropsRejectedContentsAndCountsThem() {
        Content kept = content("{\"17\":\"3\"}", 1);
        Content dropped1 = content("drop", 1);
        Content dropped2 = content("drop", 1);
        // Drops exactly the contents whose switch string is "drop", so two of the three are
        // rejected.
        FilterType1.rule = content -> "drop".equals(content.ctrlSwitchs);

        AdContentRsp rsp = AdEventUtil.filterAds("1", "imp", context, response("slot1", kept, dropped1, dropped2), 1);

        assertEquals(Collections.singletonList(kept), rsp.multiad__.get(0).content__);
        // The filter result map is keyed by filter id as a string: filter "1" rejected 2 contents.
        assertEquals(Integer.valueOf(2), rsp.filterResultMap.get("1"));
        // The kept content's switches {"17":"3"} are what make the retry mode for slot1 equal 3.
        assertEquals(3, AdEventUtil.getRetryMode("slot1"));
    }

    @Test
    public void contentsWithoutFilterListAreKept() {
        Content content = new Content();

        // A content with no filter list set passes, and since nothing was rejected the response
        // gets no filter result map at all.
        AdContentRsp rsp = AdEventUtil.filterAds("1", "imp", context, response("slot2", content), 1);

        assertEquals(1, rsp.multiad__.get(0).content__.size());
        assertNull(rsp.filterResultMap);
    }

    @Test
    public void recordsAreBuiltFromEveryContentOfTheResponse() {
        AdContentRsp rsp = response("slot3", content("a"), content("b"));
        // Only the second content gets an id, so the assertions on records.get(1) show that fields
        // come from that exact content.
        rsp.multiad__.get(0).content__.get(1).contentid__ = "c2";

        // The last argument, 7, becomes each record's ad type, while slot, request id and request
        // type come from the response.
        List<ContentRecord> records = AdEventUtil.buildMultiAdRecords("com.caller", "3.4", rsp, 7);

        assertEquals(2, records.size());
        assertEquals("slot3", records.get(1).slotId_);
        assertEquals("req_1", records.get(1).requestId);
        assertEquals(1, records.get(1).requestType);
        assertEquals(7, records.get(1).adType_);
        assertEquals("c2", records.get(1).contentId_);
    }

    @Test
    public void clickReportCarriesRecordAndClickFields() {
        ContentRecord record = new ContentRecord();
        record.contentId_ = "c1";
        record.landingType = "4";
        ClickParam param = new ClickParam();
        param.source = 2;
        param.activityName = "com.huawei.openalliance.ad.ppskit.activity.PPSRewardActivity";
        // The click carries coordinates 10 and 20 and the creative size "300*250".
        param.clickInfo = new ClickInfo(10, 20, "300*250");

        // With {5, 6} as the third argument, the report's screenY comes out as 6, the second
        // element.
        AdEventUtil.reportClick(context, record, new int[]{5, 6}, param);

        JsonObject json = lastReport("rptClickEvent");
        assertEquals("c1", json.get("contentId").getAsString());
        // The record's string landing type "4" is reported as the number 4.
        assertEquals(4, json.get("landingPageType").getAsInt());
        // This activity name is reported as an empty string rather than its value.
        assertEquals("", json.get("activityName").getAsString());
        assertEquals(6, json.get("screenY").getAsInt());
        assertEquals("300*250", json.get("creativeSize").getAsString());
    }

    @Test
    public void switchQueriesReadTheSlotSwitches() {
        // Slot switches: "23" is 1, "9" is 0 and "2" is 5. So mode 23 reads as one and not off,
        // mode 9 is not default, and mode 2 is non-zero.
        app.cache.switches.telephony.ContentSwitchCache.saveSwitches("slot4", content("{\"23\":\"1\",\"9\":\"0\",\"2\":\"5\"}"));

        assertTrue(AdEventUtil.isMode23One("slot4"));
        assertFalse(AdEventUtil.isMode23Off("slot4"));
        assertFalse(AdEventUtil.isMode9Default("slot4"));
        assertTrue(AdEventUtil.isMode2NonZero("slot4"));
        assertEquals(2, AdEventUtil.getCacheMode("slot4"));
        // A slot with no saved switches counts as mode 9 default.
        assertTrue(AdEventUtil.isMode9Default("unknown-slot"));
    }

    @Test
    public void childAccountIsQueriedAndARetryIsPosted() {
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        // Installs a package under this name in Robolectric's package manager so the account query
        // has an installed package to use.
        shadowOf(context.getPackageManager()).installPackage(hms);
        // Clearing the static result first means a FALSE afterwards can only have come from this
        // call.
        CommonUtils.AccountCallback.childAccount = null;

        AdEventUtil.readIsChildAccount(context);

        assertEquals(Boolean.FALSE, CommonUtils.AccountCallback.childAccount);
        // Besides the answer, a retry is queued on the delayed-task handler as message 0 with the
        // object "retry_msg".
        assertTrue(CommonUtils.DelayedTaskHandler.instance.handler.hasMessages(0, "retry_msg"));
    }

    @Test
    public void hostsAreLookedUpThroughDnKeeper() {
        AdEventUtil.initDnKeeper(context);

        // A literal address is looked up, so the expected first result is that address itself.
        List<InetAddress> addresses = AdEventUtil.lookupHosts("127.0.0.1");

        assertEquals("127.0.0.1", addresses.get(0).getHostAddress());
    }

    @Test
    public void playProgressReportsEachMilestoneOnce() {
        PlayProgressReporter reporter = new PlayProgressReporter();
        reporter.contentRecord = new ContentRecord();
        // A VAST record makes the reports use the "rptVastProgress" event.
        reporter.contentRecord.isVast = true;

        reporter.reportProgress(context, 300, 1000);
        reporter.reportProgress(context, 400, 1000);
        // At 300 of 1000 (30%) the first quartile is reported. At 400 (40%) nothing new is
        // reported. The jump to 1000 yields only "complete", so two reports in all.
        reporter.reportProgress(context, 1000, 1000);

        List<String[]> reports = ReporterManager.getInstance(context).reports;
        assertEquals(2, reports.size());
        assertEquals("rptVastProgress", reports.get(0)[0]);
        assertEquals("firstQuartile", lastReportAt(0).get("customData").getAsString());
        assertEquals("complete", lastReportAt(1).get("customData").getAsString());
    }

    /**
     * Unlike lastReport, this reads a report by position and does not check its event name.
     */
    private JsonObject lastReportAt(int index) {
        return JsonParser.parseString(ReporterManager.getInstance(context).reports.get(index)[1]).getAsJsonObject();
    }
}
