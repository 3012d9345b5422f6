/*
 * Starts the two popup activities by intent and checks what each has set up before create throws.
 * A popup's window must be 80 percent of the screen width and carry FLAG_SECURE, and the popup
 * must consume the back key. The test then checks that both popups finish on the
 * close-system-dialogs broadcast, and that destroying the boost popup clears a stored key. The
 * MmkvUtil keys written first are the ones the boost popup reads.
 */
package app.home.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import app.dialog.result.ResultDialogActivity;

import com.dormevo.camera.palette.util.MmkvUtil;
import com.talrevo.dst.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SDK's two popups, started by intent as the SDK does. Their first read of a hidden value
 * (YSky.decode("") parsed as an int) throws, so a run gets as far as the window and the close receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPopupsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The controller must not yet be created. create() is expected to fail with the message shown,
     * yet controller.get() still returns the activity with its window attributes set. Worked
     * example: on a 1080-pixel-wide display the width must be (int)(1080 * 0.8) = 864. onKeyDown
     * returning true means the back key was consumed.
     */
    private <T extends Activity> T startStopsAtHiddenValue(ActivityController<T> controller) {
        NumberFormatException hidden = assertThrows(NumberFormatException.class, controller::create);
        assertEquals("For input string: \"\"", hidden.getMessage());
        T popup = controller.get();
        WindowManager.LayoutParams params = popup.getWindow().getAttributes();
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.8), params.width);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertTrue(popup.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        return popup;
    }

    @Test
    public void bothPopupsOpenAndCloseOnTheCloseDialogsBroadcast() {
        // These stored keys are written before the boost popup starts; bt_a_name is checked again
        // after destroy.
        MmkvUtil.set("bt_type", 1);
        MmkvUtil.set("bt_a_name", "cleaner");
        ActivityController<HomeActivity> boostController = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class));
        HomeActivity boost = startStopsAtHiddenValue(boostController);
        // A view found by id shows the content view was set before create threw.
        assertNotNull(boost.findViewById(R.id.ll_yh_3));
        // The result popup gets its settings as intent extras rather than stored keys.
        ResultDialogActivity result = startStopsAtHiddenValue(Robolectric.buildActivity(ResultDialogActivity.class,
                new Intent(app, ResultDialogActivity.class).putExtra("isIUReson", true).putExtra("bt_type", 1)));
        assertNotNull(result.findViewById(R.id.tv_clean_percent));

        // The broadcast is delivered through the main looper, so idling it is needed before
        // isFinishing turns true.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(boost.isFinishing());
        assertTrue(result.isFinishing());

        // On destroy the boost popup clears its keys, up to the next hidden value.
        assertThrows(NumberFormatException.class, boostController::destroy);
        // The key reads back empty even though destroy threw, so the clearing runs before the
        // failing read.
        assertEquals("", MmkvUtil.getString("bt_a_name"));
    }
}
