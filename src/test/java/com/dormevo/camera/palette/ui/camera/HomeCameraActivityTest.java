/*
 * Builds HomeCameraActivity with Robolectric, grants or withholds the camera and storage
 * permissions per test, and drives it by clicking its views and moving the main looper's clock.
 * open() builds and resumes the activity and runs the work it posted; idle() advances the clock so
 * delayed work such as a countdown or a burst fires. previewColour tells whether the preview was
 * set up (PreviewView.FRAME_COLOUR) or not (0). The assertions look at the activity's image cache,
 * files in the app's DCIM album folder, the latest toast or dialog, and the intents the activity
 * starts.
 */
package com.dormevo.camera.palette.ui.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm;
import com.dormevo.camera.palette.ui.mine.SettingActivity;
import com.dormevo.camera.palette.ui.splash.SplashActivityZs;
import com.dormevo.camera.palette.util.MmkvUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeCameraActivityTest {
    /**
     * Granting these three up front lets the preview come up without the permission tip dialog.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private HomeCameraActivity open() {
        HomeCameraActivity activity = Robolectric.buildActivity(HomeCameraActivity.class).setup().get();
        // setup() leaves posted work pending; idling runs it, such as binding the preview or
        // showing the permission tip.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static int previewColour(HomeCameraActivity activity) {
        View preview = activity.findViewById(R.id.home_camera_previewView);
        // No background, or one that is not a ColorDrawable, reads as 0, the value the tests take
        // as "no preview".
        return preview.getBackground() instanceof ColorDrawable ? ((ColorDrawable) preview.getBackground()).getColor() : 0;
    }

    @Test
    public void splashOpensHomeCameraWithItsPreview() throws Exception {
        // Started before the splash is built, since the splash flow reaches the app server.
        appserver.AppServer.start();
        shadowOf(app).grantPermissions(PERMISSIONS);
        Robolectric.buildActivity(SplashActivityZs.class).setup();
        // Six one-second steps, answering the consent dialog yes whenever it shows; the check
        // below needs HomeCameraActivity to be the first activity the splash starts.
        for (int second = 0; second < 6; second++) {
            idle(1000);
            AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
            if (consent != null && consent.isShowing()) consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeCameraActivity.class.getName(), next.getComponent().getClassName());

        HomeCameraActivity activity = Robolectric.buildActivity(HomeCameraActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewView.FRAME_COLOUR, previewColour(activity));
    }

    @Test
    public void shotAndBurstAreSavedToTheAlbum() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        HomeCameraActivity activity = open();
        // Saved pictures are expected in DCIM under a folder named after the app, keeping the
        // cached shot's file name.
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name));

        activity.findViewById(R.id.home_camera_pt).performClick();
        // 100 ms is enough for the shot to finish and land in the cache.
        idle(100);
        assertEquals(1, activity.getImageCache().size());
        File shot = activity.getImageCache().get(0);
        assertTrue(shot.isFile());
        View save = activity.findViewById(R.id.home_camera_download);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        idle(100);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(album, shot.getName()).isFile());
        // Saving copies the shot into the album and then deletes the cached file.
        assertFalse("the shot cache is cleaned", shot.exists());
        idle(600);
        // The save button hides again within 600 ms of saving.
        assertEquals(View.GONE, save.getVisibility());

        activity.findViewById(R.id.home_camera_lp).performClick();
        // Just past the countdown, 100 ms after COUNTDOWN_SECONDS, no burst shot has been taken
        // yet.
        idle(HomeCameraActivity.COUNTDOWN_SECONDS * 1000L + 100);
        assertEquals("no shot during the countdown", 0, activity.getImageCache().size());
        idle(HomeCameraActivity.BURST_SHOTS * 1000L);
        // One shot per second afterwards: BURST_SHOTS more seconds give exactly BURST_SHOTS cached
        // files.
        assertEquals(HomeCameraActivity.BURST_SHOTS, activity.getImageCache().size());
        save.performClick();
        idle(100);
        // The album holds the single shot saved first plus the whole burst, and every saved file
        // was handed to the media scanner.
        assertEquals(1 + HomeCameraActivity.BURST_SHOTS, album.list().length);
        assertEquals(1 + HomeCameraActivity.BURST_SHOTS, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    @Test
    public void entriesOpenTheirScreensAfterTheAdGate() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        HomeCameraActivity activity = open();
        activity.findViewById(R.id.home_camera_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.home_camera_collage).performClick();
        assertEquals(ChoosePictureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Taken before the click so the stored unlock time can be checked as not earlier than it.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.home_camera_effect_3).performClick();
        Intent effect = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeCamActivity.class.getName(), effect.getComponent().getClassName());
        // Effect entry 3 passes type 3 with isTake true and records its own unlock time under
        // home_func_unlock_3.
        assertEquals(3, effect.getIntExtra("type", 0));
        assertTrue(effect.getBooleanExtra("isTake", false));
        assertTrue(MmkvUtil.getLong("home_func_unlock_3") >= before);
    }

    @Test
    public void failedShotIsReportedAndShootingGoesOn() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        HomeCameraActivity activity = open();
        // Unbinding every use case from the shared camera provider makes the next capture fail;
        // get() waits for the provider.
        ProcessCameraProvider.getInstance(activity).get().unbindAll();
        activity.findViewById(R.id.home_camera_pt).performClick();
        idle(100);
        assertEquals("拍照失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getImageCache().isEmpty());
        // The shutter is enabled again after the failure, so shooting can go on.
        assertTrue(activity.findViewById(R.id.home_camera_pt).isEnabled());
    }

    @Test
    public void saveWithoutAShotSavesNothing() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        HomeCameraActivity activity = open();
        // With an empty image cache, saving only shows a toast and hands nothing to the media
        // scanner.
        activity.imageDownload();
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void refusedPermissionOffersARetry() {
        // CAMERA is marked as needing a rationale but nothing is granted, so open() meets a
        // refusal that can still be asked again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        HomeCameraActivity activity = open();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof WmPermissionsTipDialogWm && tip.isShowing());
        assertEquals(0, previewColour(activity));

        // Granting before the tip's confirm click lets the retry succeed and the preview come up.
        shadowOf(app).grantPermissions(PERMISSIONS);
        tip.findViewById(R.id.tv_permissions_tip_sure).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isShowing());
        assertEquals(PreviewView.FRAME_COLOUR, previewColour(activity));
    }

    @Test
    public void shootingWithoutTheCameraAsksForItAgain() {
        HomeCameraActivity activity = open();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Dismissed first so the check below shows that the shutter click brought the same tip
        // back.
        tip.dismiss();
        activity.findViewById(R.id.home_camera_pt).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tip.isShowing());
        assertTrue(activity.getImageCache().isEmpty());
        assertTrue("shooting stays possible", activity.findViewById(R.id.home_camera_lp).isEnabled());
    }

    @Test
    public void permissionRefusedForGoodOpensTheAppSettings() {
        // With nothing granted and no rationale flag, the tip's confirm opens this app's page in
        // system settings instead of asking again.
        HomeCameraActivity activity = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permissions_tip_sure).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI package:<package name> selects this app's details page.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
