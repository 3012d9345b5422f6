/*
 * Drives the effect flows under Robolectric with native graphics, a MediaStoreFake gallery and an
 * ImageProcessServer started for each test. TakeCamActivity takes a photo or picks one through
 * SelectPictureActivity, then opens PictureHcActivity. PictureHcActivity sends the photo for
 * processing and opens ResultCameraActivity or ImgEnhanceActivity with a savePath. Those screens
 * save the result to the album and record its path in the "templates" list of SharedPreUtils.
 * Further tests cover an empty gallery, a denied storage permission that leads to app settings, a
 * file that isn't a picture, and a store that refuses inserts.
 */
package com.dormevo.camera.palette;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevo.camera.palette.ui.camera.ImgEnhanceActivity;
import com.dormevo.camera.palette.ui.camera.PictureHcActivity;
import com.dormevo.camera.palette.ui.camera.ResultCameraActivity;
import com.dormevo.camera.palette.ui.camera.SelectPictureActivity;
import com.dormevo.camera.palette.ui.camera.TakeCamActivity;
import com.dormevo.camera.palette.util.SharedPreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import imageserver.ImageProcessServer;

import static android.os.Looper.getMainLooper;
import static com.dormevo.camera.palette.TestViews.views;
import static com.dormevo.camera.palette.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Effects: a photo taken or picked goes through the image-process service to a result that is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MediaStoreFake gallery;

    @Before
    public void setUp() throws Exception {
        gallery = MediaStoreFake.install(folder.getRoot());
        // Started before any activity, so PictureHcActivity has a service to send photos to.
        ImageProcessServer.start();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void takenPhotoIsProcessedShownAndSaved() {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The type extra is carried through to the effect intent, as checked below.
        Intent take = new Intent(RuntimeEnvironment.getApplication(), TakeCamActivity.class)
                .putExtra("type", 1).putExtra("isTake", true);
        TakeCamActivity camera = Robolectric.buildActivity(TakeCamActivity.class, take).setup().get();
        // Runs the main-looper work queued during setup before the shutter is clicked.
        shadowOf(getMainLooper()).idle();
        camera.findViewById(R.id.iv_take_picture).performClick();
        // Waits until the taken picture is shown for review.
        waitFor(() -> camera.findViewById(R.id.iv_take_image_show).getVisibility() == View.VISIBLE);
        camera.findViewById(R.id.tv_take_camera_use).performClick();
        // Using the photo finishes the camera screen, and the photo is already the first gallery
        // row.
        assertTrue(camera.isFinishing());
        Intent effect = shadowOf(camera).getNextStartedActivity();
        String photo = effect.getStringExtra("imageUri");
        assertEquals(1, effect.getIntExtra("type", 0));
        assertEquals(photo, gallery.rows.get(0).getAsString(MediaStore.Images.Media.DATA));

        Intent result = process(effect);
        assertEquals(ResultCameraActivity.class.getName(), result.getComponent().getClassName());
        String savePath = result.getStringExtra("savePath");
        int original = BitmapFactory.decodeFile(photo).getPixel(0, 0);
        // Worked example: the result pixel is the per-channel inverse of the original, so an
        // original of (100, 150, 200) would give (155, 105, 55).
        assertTrue(MediaStoreFake.near(BitmapFactory.decodeFile(savePath).getPixel(0, 0),
                Color.rgb(255 - Color.red(original), 255 - Color.green(original), 255 - Color.blue(original))));

        ResultCameraActivity screen = Robolectric.buildActivity(ResultCameraActivity.class, result).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_now_picture)).getDrawable()).getBitmap();
        // The screen shows the processed file itself, matched at pixel (0, 0).
        assertEquals(BitmapFactory.decodeFile(savePath).getPixel(0, 0), shown.getPixel(0, 0));
        screen.findViewById(R.id.tv_complte).performClick();
        // Two seconds of looper time let the save finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSaved(savePath);
        assertEquals("完成", ((TextView) screen.findViewById(R.id.tv_complte)).getText().toString());
    }

    @Test
    public void pickedPhotoIsEnhancedComparedAndSaved() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 20x20 picture filled with (100, 150, 200), the only entry in the gallery.
        String picture = gallery.addPicture("pick.png", 20, 20, Color.rgb(100, 150, 200));
        Intent take = new Intent(RuntimeEnvironment.getApplication(), TakeCamActivity.class)
                .putExtra("type", 4).putExtra("isTake", true);
        TakeCamActivity camera = Robolectric.buildActivity(TakeCamActivity.class, take).setup().get();
        camera.findViewById(R.id.iv_gallery).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        // Opening the gallery from the camera marks the pick intent with isCameraToGallery.
        assertTrue(pick.getBooleanExtra("isCameraToGallery", false));
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        ((View) views(picker.findViewById(R.id.rv_select_picture), R.id.iv_select_picture).get(0).getParent())
                .performClick();
        Intent effect = shadowOf(picker).getNextStartedActivity();
        assertEquals(picture, effect.getStringExtra("imageUri"));

        Intent result = process(effect);
        assertEquals(ImgEnhanceActivity.class.getName(), result.getComponent().getClassName());
        // The camera screen is finishing by the time the result screen opens.
        assertTrue(camera.isFinishing());
        assertEquals(picture, result.getStringExtra("firstImage"));
        String savePath = result.getStringExtra("savePath");
        // For this input, the enhanced pixel at (5, 5) is expected to be (85, 147, 210).
        assertTrue(MediaStoreFake.near(BitmapFactory.decodeFile(savePath).getPixel(5, 5), Color.rgb(85, 147, 210)));

        ImgEnhanceActivity screen = Robolectric.buildActivity(ImgEnhanceActivity.class, result).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_image_enhance_activity)).getDrawable()).getBitmap();
        assertEquals(BitmapFactory.decodeFile(savePath).getPixel(5, 5), shown.getPixel(5, 5));
        screen.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertSaved(savePath);
        // After a save, the completion label becomes visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_complte_image_enhance_activity).getVisibility());
        screen.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit_tip_sure).performClick();
        // Confirming the quit dialog finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyGalleryRefusedPermissionAndUnprocessablePhoto() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        // With no pictures, the empty label is shown.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_select_picture_empty).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TakeCamActivity camera = Robolectric.buildActivity(TakeCamActivity.class).setup().get();
        camera.findViewById(R.id.iv_take_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permissions_tip_sure).performClick();
        // With write permission denied, the shutter opens a tip dialog, and its confirm button
        // opens this app's settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(camera).getNextStartedActivity().getAction());
        // No photo is taken, so the review image stays hidden.
        assertEquals(View.GONE, camera.findViewById(R.id.iv_take_image_show).getVisibility());
        shadowOf(camera).clearNextStartedActivities();

        // A text file with a .png name, which can't be decoded as a picture.
        File text = folder.newFile("note.png");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        Intent effect = new Intent(RuntimeEnvironment.getApplication(), PictureHcActivity.class)
                .putExtra("type", 2).putExtra("imageUri", text.getPath());
        PictureHcActivity screen = Robolectric.buildActivity(PictureHcActivity.class, effect).setup().get();
        waitFor(screen::isFinishing);
        assertEquals("处理失败，请重试", ShadowToast.getTextOfLatestToast());
        // A failed process finishes with a toast and starts no result screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRefusedAlbumInsertIsShownAndNotRecorded() throws Exception {
        String photo = MediaStoreFake.writePicture(folder.newFile("result.png"), 8, 8, Color.RED);
        // Registered under the MediaStore authority, so the screens' inserts reach the refusing
        // store.
        Robolectric.setupContentProvider(RefusingStore.class, MediaStore.AUTHORITY);
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultCameraActivity.class).putExtra("savePath", photo);
        ResultCameraActivity screen = Robolectric.buildActivity(ResultCameraActivity.class, result).setup().get();
        screen.findViewById(R.id.tv_complte).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("保存失败，请重试", ShadowToast.getTextOfLatestToast());
        // After the failure, the button keeps its save label instead of the completion label.
        assertEquals("保存", ((TextView) screen.findViewById(R.id.tv_complte)).getText().toString());

        ImgEnhanceActivity enhance = Robolectric.buildActivity(ImgEnhanceActivity.class,
                new Intent(result).setClass(RuntimeEnvironment.getApplication(), ImgEnhanceActivity.class)).setup().get();
        enhance.findViewById(R.id.tv_save).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two toasts in all, one for each screen's failed save.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("保存失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, enhance.findViewById(R.id.tv_complte_image_enhance_activity).getVisibility());
        // Failed saves leave the templates list empty.
        assertTrue(SharedPreUtils.getInstance().getDataList("templates").isEmpty());
    }

    /** A device store that takes no new row, as when its storage is full. */
    public static class RefusingStore extends MediaStoreFake {
        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            throw new IllegalStateException("storage full");
        }
    }

    /** Runs the effect screen until it has opened the result screen; that screen's intent. */
    private static Intent process(Intent effect) {
        // Returns null if the screen finished without starting another.
        PictureHcActivity screen = Robolectric.buildActivity(PictureHcActivity.class, effect).setup().get();
        waitFor(screen::isFinishing);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Expects the saved path in the last gallery row, at index 0 of templates, and a success
     * toast.
     */
    private void assertSaved(String savePath) {
        assertEquals(savePath, gallery.rows.get(gallery.rows.size() - 1).getAsString(MediaStore.Images.Media.DATA));
        assertEquals(savePath, SharedPreUtils.getInstance().getDataList("templates").get(0));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

}
