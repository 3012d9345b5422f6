/*
 * Covers the launcher splash screen against a local AppServer. It checks the consent dialog on
 * first launch, the storage request after agreeing and the 48-hour limit on later requests. It
 * also checks the agreement links fetched from the server and the delayed start of the home camera
 * screen. The agreement_status flag in the app_config SPUtils file and the permission timestamp in
 * MMKV decide what each launch does. Delays are stepped on the main looper with idleFor, while
 * server calls are awaited with waitFor or a sleep.
 */
package com.dormevo.camera.palette.ui.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevo.camera.palette.ui.webview.WebActivity;
import com.dormevo.camera.palette.ui.webview.WebConfig;
import com.dormevo.camera.palette.util.MmkvUtil;
import com.dormevo.camera.palette.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import appserver.AppServer;

import static com.dormevo.camera.palette.TestViews.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityZsTest {
    private static final String HOME = "com.dormevo.camera.palette.ui.camera.HomeCameraActivity";
    /**
     * One hour in milliseconds, used to build timestamps on either side of the 48-hour window.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private String server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start().url();
    }

    private SplashActivityZs launch() {
        return Robolectric.buildActivity(SplashActivityZs.class).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app started itself (the host's permission screens left out). */
    private static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started intents with no component are skipped, so only the app's own explicit starts are
        // returned, or null when none remain.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Clicks a button of the latest AlertDialog, then drains the looper so the click's effects
     * have run.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertHomeStartedAfterFourSeconds(SplashActivityZs splash) {
        // Home must not have started at 3.9 s but must have by 4.1 s. It must carry CLEAR_TOP and
        // start only once, and the splash must be finishing.
        idle(3900);
        assertNull(nextStarted());
        idle(200);
        Intent home = nextStarted();
        assertEquals(HOME, home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertNull("the home screen is started once", nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchAgreeAsksPermissionsThenOpensHome() {
        // Asks the package manager which activity answers MAIN plus LAUNCHER for this package, so
        // the manifest entry is checked as well as the behaviour.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dormevo.camera.palette");
        assertEquals("the manifest's launcher", SplashActivityZs.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        SplashActivityZs splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Before any answer, agreement_status must still be false.
        assertFalse(SPUtils.getInstance("app_config").getBoolean("agreement_status", false));

        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(SPUtils.getInstance("app_config").getBoolean("agreement_status", false));
        // Agreeing stores the flag, then asks for write and read storage in that order.
        ShadowActivity.PermissionsRequest storage = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, storage.requestedPermissions);
        assertHomeStartedAfterFourSeconds(splash);
    }

    @Test
    public void declineFinishesWithoutAskingPermissions() {
        SplashActivityZs splash = launch();
        // Declining finishes at once, stores no agreement and never asks for permissions. Five
        // seconds of clock then show that the home start was not scheduled either.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertFalse(SPUtils.getInstance("app_config").getBoolean("agreement_status", false));
        idle(5000);
        assertNull(nextStarted());
    }

    @Test
    public void relaunchSkipsTheDialogAndSwallowsBack() {
        // The first launch agrees and lets home start. Resetting the dialog shadow afterwards lets
        // the second launch be checked for showing no dialog.
        launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        idle(5000);
        nextStarted();
        ShadowAlertDialog.reset();

        SplashActivityZs again = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // onKeyDown returns true for BACK, so the key is consumed and the splash still reaches
        // home on its timer.
        assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertHomeStartedAfterFourSeconds(again);
    }

    @Test
    public void permissionsAreAskedAtMostOnceIn48Hours() {
        SPUtils.getInstance("app_config").put("agreement_status", true);
        // 47 hours since the last request lies inside the 48-hour window, so nothing is asked but
        // home still opens.
        MmkvUtil.set("permission", System.currentTimeMillis() - 47 * HOUR);
        SplashActivityZs recent = launch();
        assertNull(shadowOf(recent).getLastRequestedPermission());
        assertHomeStartedAfterFourSeconds(recent);

        // 49 hours lies past the window, so storage is asked for and the stored time is refreshed
        // to now, checked to within an hour.
        MmkvUtil.set("permission", System.currentTimeMillis() - 49 * HOUR);
        SplashActivityZs due = launch();
        assertTrue(Arrays.asList(shadowOf(due).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertTrue(System.currentTimeMillis() - MmkvUtil.getLong("permission") < HOUR);
    }

    @Test
    public void agreementLinksFromTheServerAreStoredAndOpenFromTheConsent() throws Exception {
        launch();
        // The test waits for detailed_list_agreement to be stored, then reads the other three
        // links at once.
        waitFor(() -> MmkvUtil.getString("detailed_list_agreement") != null);
        assertEquals(server + "agreement/privacy.html", MmkvUtil.getString("privacy_agreement"));
        assertEquals(server + "agreement/user.html", MmkvUtil.getString("user_agreement"));
        assertEquals(server + "agreement/sdk-list.html", MmkvUtil.getString("sdk_list_agreement"));
        assertEquals(server + "agreement/detailed-list.html", MmkvUtil.getString("detailed_list_agreement"));

        // The consent dialog was built before the list arrived; its links open the stored pages.
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        // Spans are taken in text order, and index 1 must open WebActivity with the stored privacy
        // URL and title. The click also sets agreementDialogIsClick.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), ClickableSpan.class);
        links[1].onClick(message);
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server + "agreement/privacy.html", page.getStringExtra(WebConfig.EXTRA_URL));
        assertEquals("隐私政策", page.getStringExtra(WebConfig.EXTRA_TITLE));
        assertTrue(MmkvUtil.getBoolean("agreementDialogIsClick"));
    }

    @Test
    public void withTheServerDownTheSplashStillGoesOn() throws Exception {
        // With the server unreachable the splash must still reach home on time; the sleep gives
        // the failed request time to return first.
        System.setProperty(AppServer.URL_PROPERTY, "http://127.0.0.1:9/");
        try {
            SPUtils.getInstance("app_config").put("agreement_status", true);
            SplashActivityZs splash = launch();
            Thread.sleep(500);
            assertHomeStartedAfterFourSeconds(splash);
        } finally {
            // Restores the running server's address even if an assertion above fails.
            System.setProperty(AppServer.URL_PROPERTY, server);
        }
    }
}
