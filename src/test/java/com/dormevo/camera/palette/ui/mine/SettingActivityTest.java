/*
 * Exercises the settings screen under Robolectric, with a local AppServer started before and after
 * every test. The tests cover the version check against the served version, the links behind the
 * legal rows, the personalised-content switch, the permission rows and the two account-reset
 * flows. Most tests click a row through click(), which also drains the main looper, then inspect
 * the latest dialog, toast or started intent. Delayed behaviour is stepped with idleFor. Global
 * state that a test changes, such as Build.MANUFACTURER or system properties, is put back in
 * @After or in a finally block.
 */
package com.dormevo.camera.palette.ui.mine;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.dialogutils.DeleteDialog;
import com.dormevo.camera.palette.dialogutils.DeleteUserDialog;
import com.dormevo.camera.palette.dialogutils.WmBZDialogWm;
import com.dormevo.camera.palette.dialogutils.WmNewVersionDialog;
import com.dormevo.camera.palette.ui.webview.WebActivity;
import com.dormevo.camera.palette.util.MmkvUtil;
import com.dormevo.camera.palette.util.SPUtils;
import com.dormevo.camera.palette.util.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

import appserver.AppServer;

import static com.dormevo.camera.palette.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Toast expected when the served version is not newer than the installed one.
     */
    private static final String LATEST = "您已是最新版本";
    /**
     * Build.MANUFACTURER is a static field that one test overwrites by reflection. The value read
     * before each test is written back after it, so other tests see the real one.
     */
    private String manufacturer;

    @Before
    public void startServer() throws Exception {
        manufacturer = Build.MANUFACTURER;
        AppServer.start();
    }

    @After
    public void restore() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        // unreachableServerToastsTheFailedCheck sets URL_PROPERTY without a finally block and
        // leaves the follow-up to this call.
        AppServer.start();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SettingActivity launch() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * The looper is drained after the click so that work the click posts, such as showing a dialog
     * or starting an activity, has run before the caller asserts.
     */
    private static void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes one started intent from the application's shadow and returns null when
     * none are left.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void installedVersion(String versionName) throws Exception {
        // Overwrites the versionName the package manager reports for the app's own package, and
        // the activity reads that as the installed version.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = versionName;
    }

    @Test
    public void newerServedVersionShowsTheUpdateDialog() throws Exception {
        // An installed 0.9 against the served 1.0 makes the update dialog appear, titled with the
        // served version, V1.0.
        installedVersion("0.9");
        SettingActivity activity = launch();
        click(activity, R.id.rl_update);
        // The check is asynchronous, so a single idle is not enough; the test polls until the
        // update dialog is the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof WmNewVersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.0", ((TextView) dialog.findViewById(R.id.tv_version_id)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
    }

    @Test
    public void sameVersionToastsUpToDate() throws Exception {
        // Without installedVersion the installed version equals the served 1.0, as the about
        // screen's V1.0 shows, so only the up-to-date toast appears.
        SettingActivity activity = launch();
        click(activity, R.id.rl_update);
        waitFor(() -> LATEST.equals(ShadowToast.getTextOfLatestToast()));
        // No dialog of any kind may open in the up-to-date case.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unreachableServerToastsTheFailedCheck() throws Exception {
        installedVersion("0.9");
        // 0.9 is still installed, so the only reason no dialog appears is the failed request and
        // not an equal version.
        System.setProperty(AppServer.URL_PROPERTY, "http://127.0.0.1:9/");
        SettingActivity activity = launch();
        click(activity, R.id.rl_update);
        waitFor(() -> "检查更新失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachLegalRowOpensItsStoredLink() {
        // The three arrays are parallel: row i must open WebActivity titled titles[i] and loading
        // the link stored under keys[i].
        int[] rows = {R.id.rl_ys, R.id.rl_xy, R.id.rl_sdk, R.id.rl_detailed};
        String[] keys = {"privacy_agreement", "user_agreement", "sdk_list_agreement", "detailed_list_agreement"};
        String[] titles = {"隐私政策", "用户协议", "第三方SDK列表", "收集个人信息明示清单"};
        for (int i = 0; i < keys.length; i++) MmkvUtil.set(keys[i], "http://127.0.0.1/agreement/" + keys[i] + ".html");
        SettingActivity activity = launch();
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            Intent intent = nextStarted();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            // The started intent is fed into a real WebActivity, so that the title and the
            // WebView's last loaded URL can be checked.
            WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("http://127.0.0.1/agreement/" + keys[i] + ".html",
                    shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void legalPageWithoutStoredLinkCloses() {
        // Nothing in this test stores privacy_agreement, so the page opened from the privacy row
        // has no address. It must close itself and show the failure toast.
        click(launch(), R.id.rl_ys);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        assertTrue(page.isFinishing());
        assertEquals("页面地址获取失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutAndFeedbackRowsOpenTheirScreens() {
        SettingActivity activity = launch();
        click(activity, R.id.rl_about);
        Intent about = nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The about screen shows the installed version prefixed with V.
        assertEquals("V1.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        click(activity, R.id.rl_fb);
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void personalisedSwitchIsStoredAndShownAgain() {
        // The box starts unchecked while person_p has not been set in this test.
        CheckBox box = launch().findViewById(R.id.cb_switch);
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(MmkvUtil.getBoolean("person_p"));
        // A second, fresh launch must read person_p back and show the box checked.
        assertTrue(((CheckBox) launch().findViewById(R.id.cb_switch)).isChecked());
    }

    @Test
    public void permissionRowsShowWithTheMarkerSettingAndOpenTheirPageThenTheGuide() {
        // Without the ysky.marker property the permission block stays hidden.
        assertEquals(View.GONE, launch().findViewById(R.id.ll_set).getVisibility());
        // Visibility is decided during setup, so the property is cleared as soon as setup returns;
        // the finally block clears it even if setup throws.
        System.setProperty("ysky.marker", "true");
        ActivityController<SettingActivity> controller;
        try {
            controller = Robolectric.buildActivity(SettingActivity.class).setup();
        } finally {
            System.clearProperty("ysky.marker");
        }
        SettingActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_set).getVisibility());
        // On this default device four rows are counted and pro_sp stays hidden; the Xiaomi test
        // below sees six with pro_sp shown.
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pro_sp).getVisibility());
        assertEquals("已修复", ((TextView) activity.findViewById(R.id.tv_safe_nit)).getText().toString());
        assertEquals("去修复", ((TextView) activity.findViewById(R.id.tv_xfc)).getText().toString());
        // The activity must be registered on the default EventBus after setup; the end of the test
        // checks that destroy removes it.
        assertTrue(EventBus.getDefault().isRegistered(activity));

        // Each permission row first opens its system settings page and then, after a delay of no
        // more than 500 ms, starts AppUsageDialogActivity as a guide. idleFor steps the clock past
        // that delay.
        click(activity, R.id.pro_usage);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextStarted().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(AppUsageDialogActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.pro_xfc);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(AppUsageDialogActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Destroying through the controller runs the activity's onDestroy, which must drop the
        // EventBus registration.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void xiaomiAndVivoShowTheTwoExtraRows() {
        // The @After method restores the real manufacturer, so this overwrite does not leak.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        SettingActivity activity = launch();
        // With Xiaomi, pro_sp and pro_nitifa are shown as well, so the count goes from 4 to 6.
        assertEquals("6", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_sp).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_nitifa).getVisibility());
    }

    @Test
    public void wallpaperRowAsksStorageOnceThenExplainsTheRefusal() {
        SettingActivity activity = launch();
        // The request and the explanation dialog are checked right after the click, with no
        // permission result delivered.
        click(activity, R.id.pro_bz);
        assertEquals(Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE),
                java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WmBZDialogWm);
        // Making the request also leaves isHomeFragmentReqPer set to true in MMKV.
        assertTrue(MmkvUtil.getBoolean("isHomeFragmentReqPer"));
    }

    /**
     * Taps the confirm button of whatever dialog is latest, then drains the looper so any
     * follow-up dialog or toast is in place.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertResetAfterThreeSeconds(SettingActivity activity) {
        // The reset is posted with a three-second delay. At 2.9 s nothing has happened, and after
        // a further 0.2 s (3.1 s in total) every store must be cleared and the activity finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // agreement_status is read with a default of true, so only an explicitly stored false
        // passes; a removed key would fail.
        assertFalse(SPUtils.getInstance("app_config").getBoolean("agreement_status", true));
        assertFalse(MmkvUtil.getBoolean("person_p"));
        assertEquals(0L, MmkvUtil.getLong("permission"));
        // The three stores checked are the app_config SPUtils file, MMKV and SharedPreUtils; a
        // reset that misses any one of them fails here.
        assertTrue(SharedPreUtils.getInstance().getDataList("templates").isEmpty());
        assertTrue(activity.isFinishing());
    }

    private static SettingActivity launchWithStoredData() {
        // Seeds one value in each store the reset must clear, so that assertResetAfterThreeSeconds
        // sees each one change.
        SPUtils.getInstance("app_config").put("agreement_status", true);
        MmkvUtil.set("person_p", true);
        MmkvUtil.set("permission", 123L);
        SharedPreUtils.getInstance().setDataList("templates", Collections.singletonList("/sdcard/a.png"));
        return launch();
    }

    @Test
    public void deleteAccountAsksTwiceThenClearsDataAndCloses() {
        SettingActivity activity = launchWithStoredData();
        // Deleting the account takes two confirmations on DeleteDialog, first a notice and then a
        // final confirmation. Only the second shows the exit toast and starts the three-second
        // reset.
        click(activity, R.id.rl_delete);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeleteDialog);
        assertEquals("注销提示", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        assertEquals("确认注销", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        confirm();
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast());
        assertResetAfterThreeSeconds(activity);
    }

    @Test
    public void revokingConsentClearsDataAndCloses() {
        SettingActivity activity = launchWithStoredData();
        click(activity, R.id.rl_delete_user);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteUserDialog);
        // The revocation dialog's text must contain the app name from R.string.app_name, and one
        // confirmation starts the same reset.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains(app().getString(R.string.app_name)));
        confirm();
        assertResetAfterThreeSeconds(activity);
    }

    @Test
    public void cancellingTheFirstDeleteDialogKeepsTheData() {
        SettingActivity activity = launchWithStoredData();
        click(activity, R.id.rl_delete);
        // After a cancel, five seconds of clock, well past the three-second reset delay, show that
        // nothing was scheduled.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(MmkvUtil.getBoolean("person_p"));
        assertNotNull(SharedPreUtils.getInstance().getDataList("templates").get(0));
        assertFalse(activity.isFinishing());
    }
}
