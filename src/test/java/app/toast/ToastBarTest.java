/*
 * Checks that ToastPopup shows a ToastBar attached to the resumed activity's window, and removes
 * it once the PopupInfo duration has passed on the main looper's clock. No presenter is given.
 */
package app.toast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.popup.ToastPopup;
import app.sdk.ads.common.base.activate.PopupInfo;
import app.sdk.ads.common.base.monitor.AppContext;

@RunWith(RobolectricTestRunner.class)
public class ToastBarTest {

    @Test
    public void barShowsInTheActivityWindowAndHidesAfterItsDuration() {
        AppContext.Holder.INSTANCE.getTopActivity();
        Robolectric.buildActivity(Activity.class).setup();
        PopupInfo info = new PopupInfo();
        info.appName = "Demo";
        info.duration = 3000L;

        ToastPopup popup = new ToastPopup();
        popup.show(info, null);
        shadowOf(Looper.getMainLooper()).idle();
        ToastBar bar = popup.toastBar;
        assertTrue(bar.showing);
        assertTrue(bar.contentView.isAttachedToWindow());

        // idleFor moves the paused looper clock ahead by the 3000 ms duration, running the hide
        // that was scheduled for then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(bar.showing);
        assertFalse(bar.contentView.isAttachedToWindow());
    }
}
