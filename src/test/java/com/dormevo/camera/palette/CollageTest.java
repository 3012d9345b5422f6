/*
 * Drives the collage flow under Robolectric with native graphics and a MediaStoreFake rooted in a
 * temporary folder. ChoosePictureActivity lists the fake gallery and counts the checked pictures.
 * After a delay it starts PuzzleActivity for a result, passing the chosen paths. PuzzleActivity
 * stacks the pictures and saves a new gallery row. The tests cover the full path; refusals of
 * broken, oversized, too few or too many picks; closing the picker during its delay; and saves
 * that fail on a missing picture or an unwritable album.
 */
package com.dormevo.camera.palette;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dormevo.camera.palette.ui.camera.ChoosePictureActivity;
import com.dormevo.camera.palette.ui.camera.PuzzleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.dormevo.camera.palette.TestViews.views;
import static com.dormevo.camera.palette.TestViews.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collage: pick pictures from the gallery, stitch them and save the collage to the album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * Each test gets a fresh root folder, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MediaStoreFake gallery;

    @Before
    public void setUp() {
        // The fake is installed before any activity starts, so the picker's query reaches it.
        gallery = MediaStoreFake.install(folder.getRoot());
        // Storage permissions are granted for every test, so the flows don't stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void twoPicksAreStitchedIntoOneSavedPicture() throws Exception {
        String red = gallery.addPicture("red.png", 40, 30, Color.RED);
        gallery.addPicture("green.png", 40, 20, Color.GREEN);
        String blue = gallery.addPicture("blue.png", 40, 10, Color.BLUE);
        ChoosePictureActivity picker = Robolectric.buildActivity(ChoosePictureActivity.class).setup().get();
        // Check boxes are collected in list order, which puts the newest picture first.
        List<View> photos = views(picker.findViewById(R.id.choose_picture_recycler_list), R.id.item_check_box);
        assertEquals(3, photos.size());
        photos.get(2).performClick(); // newest first: red is last
        photos.get(0).performClick();
        // The count label follows the checked pictures.
        assertEquals("2", text(picker, R.id.choose_picture_selected_quantity));

        Intent puzzleIntent = start(picker);
        assertEquals(PuzzleActivity.class.getName(), puzzleIntent.getComponent().getClassName());
        // Paths arrive in pick order: red (index 2) was picked before blue (index 0).
        assertEquals(Arrays.asList(red, blue), puzzleIntent.getStringArrayListExtra("imageUriList"));

        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, puzzleIntent).setup().get();
        puzzle.findViewById(R.id.puzzle_save).performClick();
        // Saving goes through a confirm dialog, and only its agree button goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_puzzle_dialog_agree).performClick();
        // The save doesn't finish on the click itself, so this waits until the screen is
        // finishing.
        waitFor(puzzle::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(puzzle).getResultCode());
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // Three pictures plus the saved collage make 4 rows; the new row is last, at index 3.
        assertEquals(4, gallery.rows.size());
        Bitmap saved = BitmapFactory.decodeFile(gallery.rows.get(3).getAsString(MediaStore.Images.Media.DATA));
        // Worked example: red is 40x30 and blue is 40x10, so the result is 40 wide and 30 + 10 =
        // 40 high, stacked top to bottom.
        assertEquals(40, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // y = 10 falls in the red band (rows 0 to 29) and y = 36 in the blue band (rows 30 to 39).
        assertTrue(MediaStoreFake.near(saved.getPixel(20, 10), Color.RED));
        assertTrue(MediaStoreFake.near(saved.getPixel(20, 36), Color.BLUE));

        // Handing RESULT_OK back to the picker finishes it as well.
        shadowOf(picker).receiveResult(puzzleIntent, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void picksOutsideTwoToSixAndBadPicturesAreRefused() throws Exception {
        // Newest first, index 0 is broken.jpg, index 1 is the 1x3001 picture, and indices 2 to 8
        // are the seven gray ones.
        for (int i = 0; i < 7; i++) gallery.addPicture("p" + i + ".png", 10, 10, Color.GRAY);
        gallery.addPicture("tall.png", 1, 3001, Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(folder.newFile("broken.jpg"))) {
            out.write("not a picture".getBytes());
        }
        gallery.addFile(folder.getRoot() + "/broken.jpg");
        ActivityController<ChoosePictureActivity> controller = Robolectric.buildActivity(ChoosePictureActivity.class).setup();
        ChoosePictureActivity picker = controller.get();
        List<View> photos = views(picker.findViewById(R.id.choose_picture_recycler_list), R.id.item_check_box);

        photos.get(0).performClick();
        assertEquals("该图片显示错误，请选择其他图片", ShadowToast.getTextOfLatestToast());
        photos.get(1).performClick();
        // The 1x3001 picture is refused as too large.
        assertEquals("该图片过大，请选择其他图片", ShadowToast.getTextOfLatestToast());
        photos.get(2).performClick();
        // Only the gray picture at index 2 was accepted, so the count is 1.
        assertEquals("1", text(picker, R.id.choose_picture_selected_quantity));
        picker.findViewById(R.id.choose_picture_start_puzzle).performClick();
        // Starting with fewer than two picks only shows a toast.
        assertEquals("请选择至少2张图片", ShadowToast.getTextOfLatestToast());

        // Indices 3 to 8 add six more, for 7 in total: the limit of six is checked only when
        // starting, not when picking.
        for (int i = 3; i < 9; i++) photos.get(i).performClick();
        assertEquals("7", text(picker, R.id.choose_picture_selected_quantity));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.choose_picture_start_puzzle).performClick();
        assertEquals("图片不能超过6张", ShadowToast.getTextOfLatestToast());
        // Two more seconds pass and no screen has started, so the refusal is final.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(picker).getNextStartedActivity());

        // Deleting a pick from the strip unchecks it and lets six through.
        views(picker.findViewById(R.id.choose_picture_recycler_checked), R.id.deleteCheckedPicture).get(0).performClick();
        // Removing one pick from the strip brings the count back to 6, within the limit.
        assertEquals("6", text(picker, R.id.choose_picture_selected_quantity));
        Intent puzzleIntent = start(picker);
        assertEquals(6, puzzleIntent.getStringArrayListExtra("imageUriList").size());

        // Closing the picker while it waits opens no puzzle, and nothing then fails on the closed screen.
        shadowOf(picker).clearNextStartedActivities();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.choose_picture_start_puzzle).performClick();
        controller.pause().stop().destroy();
        // Uncaught exceptions from looper tasks during the 1.3 s are collected, and the previous
        // handler is put back before the assertion.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1300));
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals(new ArrayList<>(), crashes);
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void aPictureGoneOrAnUnwritableAlbumFailsTheSave() throws Exception {
        String red = gallery.addPicture("red.png", 10, 10, Color.RED);
        String blue = gallery.addPicture("blue.png", 10, 10, Color.BLUE);
        Intent puzzleIntent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putStringArrayListExtra("imageUriList", new ArrayList<>(Arrays.asList(red, blue)));
        PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, puzzleIntent).setup().get();
        // Blue is deleted after the screen is set up, so the failure shows at save time.
        assertTrue(new java.io.File(blue).delete());
        puzzle.findViewById(R.id.puzzle_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_puzzle_dialog_agree).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A missing picture gets the same toast text as an oversized one.
        assertEquals("图片过大，请重新选择图片", ShadowToast.getTextOfLatestToast());
        // Only one toast, no new row and an open screen: the failure stops the save.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(2, gallery.rows.size());
        assertFalse(puzzle.isFinishing());

        // A plain file where the album folder goes: the collage can't be written, so no success.
        MediaStoreFake.writePicture(new java.io.File(blue), 10, 10, Color.BLUE);
        // A plain file named DCIM sits where the album folder goes.
        assertTrue(folder.newFile("DCIM").exists());
        PuzzleActivity again = Robolectric.buildActivity(PuzzleActivity.class, puzzleIntent).setup().get();
        again.findViewById(R.id.puzzle_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_puzzle_dialog_agree).performClick();
        // The second attempt must add a second toast before the checks.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("图片过大，请重新选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /**
     * Idles 1 s before the click and 1.3 s after it, so the picker's delayed start has run.
     * Returns the intent started for a result, which the caller can hand back later.
     */
    private static Intent start(ChoosePictureActivity picker) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.choose_picture_start_puzzle).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1300));
        return shadowOf(picker).getNextStartedActivityForResult().intent;
    }

    /**
     * Reads a TextView's text by id as a String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
