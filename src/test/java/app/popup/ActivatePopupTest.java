/*
 * Runs activate popups end to end under Robolectric, using the presenter, the singleton manager
 * and two popup kinds. The first test makes a deep link resolvable and shows a DialogPopup in
 * style A. It checks the title and that the show time was stored, then taps open and checks that
 * the deep link intent starts and both the dialog and the manager's current popup are cleared. The
 * second test lays out a ToastPopup in style B with native graphics and taps cancel with real
 * touch events. Both touch AppContext before setting up an activity.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.activate.ActivatePopupStyleType;
import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewA;
import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.popup.activate.ActivatePopupManager;
import app.popup.activate.ActivatePopupPresenter;
import app.popup.activate.ActivatePrefs;
import app.popup.activate.ActivationRecord;
import app.sdk.ads.common.base.activate.PopupInfo;
import app.sdk.ads.common.base.monitor.AppContext;

@RunWith(RobolectricTestRunner.class)
public class ActivatePopupTest {

    @Test
    public void popupOffersTheInstalledAppAndItsOpenButtonHandsOnTheDeepLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/level1"));
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "com.example.game";
        target.activityInfo.name = "com.example.game.Main";
        // Registering a ResolveInfo for this exact intent lets the package manager resolve the
        // deep link to com.example.game.Main.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(link, target);
        // The holder is touched before the activity is set up; both tests and ToastBarTest keep
        // this order.
        AppContext.Holder.INSTANCE.getTopActivity();
        Robolectric.buildActivity(Activity.class).setup();

        ActivationRecord info = new ActivationRecord();
        info.packageName = "com.example.game";
        info.deepLink = "game://open/level1";
        info.posId = "pos1";
        ActivatePopupManager manager = ActivatePopupManager.SingletonHolder.instance;
        ActivatePopupPresenter presenter = new ActivatePopupPresenter(manager, info, 1000L, ActivatePopupStyleType.POPUP_A);
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.appName = "Game";
        popupInfo.duration = 10_000L;
        DialogPopup popup = new DialogPopup();
        // The popup is set as current first, so its clearing after the tap can be checked.
        manager.currentPopup = popup;
        popup.show(popupInfo, presenter);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(popup.dialog.isShowing());
        ActivatePopupStyleViewA view = find(popup.dialog.getWindow().getDecorView());
        // The title embeds popupInfo.appName in quotes.
        assertEquals("您已安装\"Game\",现在要打开吗？", view.titleView.getText().toString());
        // The show time is written asynchronously, so this polls up to 200 times at 10 ms, about 2
        // seconds, before the assertion below.
        for (int i = 0; i < 200 && !ActivatePrefs.getPrefsHolder().preferences.contains("key_last_activate_popup_time"); i++) {
            Thread.sleep(10);
        }
        assertTrue(ActivatePrefs.getPrefsHolder().preferences.contains("key_last_activate_popup_time"));

        // The looper is idled after the click so the posted start of the link and the dismissal
        // run before the checks.
        view.openButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("game://open/level1"), started.getData());
        assertNull(popup.dialog);
        assertNull(manager.currentPopup);
    }

    /**
     * Native graphics give real measured sizes, which the width checks below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void styleBBarShowsBothButtonsBesideTheTitleAndATapOnCancelClosesIt() {
        AppContext.Holder.INSTANCE.getTopActivity();
        Robolectric.buildActivity(Activity.class).setup();
        ActivationRecord info = new ActivationRecord();
        info.posId = "pos2";
        ActivatePopupManager manager = ActivatePopupManager.SingletonHolder.instance;
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.appName = "Game";
        ToastPopup popup = new ToastPopup();
        manager.currentPopup = popup;
        popup.show(popupInfo, new ActivatePopupPresenter(manager, info, 1000L, ActivatePopupStyleType.POPUP_B));
        shadowOf(Looper.getMainLooper()).idle();

        ActivatePopupStyleViewB bar = (ActivatePopupStyleViewB) popup.toastBar.contentView;
        for (View button : new View[]{bar.cancelButton, bar.openButton}) {
            // Each button must have a width and end within the bar, so neither is pushed off its
            // right edge.
            assertTrue(button.getWidth() > 0 && button.getRight() <= bar.getWidth());
        }
        // The centre of the cancel button in bar coordinates; a button with left 100 and width 60
        // gives x = 130.
        float x = bar.cancelButton.getLeft() + bar.cancelButton.getWidth() / 2f;
        float y = bar.cancelButton.getTop() + bar.cancelButton.getHeight() / 2f;
        // A down and an up at the same point make a click through the bar's own touch dispatch, so
        // the test also checks that cancel really sits at that spot.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bar.isAttachedToWindow());
        assertNull(manager.currentPopup);
    }

    /**
     * Depth-first search of the view tree; returns the first style A view found, or null if none
     * is found.
     */
    private static ActivatePopupStyleViewA find(View view) {
        if (view instanceof ActivatePopupStyleViewA) {
            return (ActivatePopupStyleViewA) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActivatePopupStyleViewA found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
