/*
 * Drives MainActivity, its My Photos list and ShowPicActivity through clicks, hand-made touch
 * events and the main looper. Saved pictures come from the SharedPreUtils list under "templates",
 * which the tests fill with real 8 by 8 PNG files written to the cache directory by picture().
 * cells() finds the list's picture cells as the parents of their personNme images, and myPhotos()
 * clicks ll_three and returns the list. Effect cards are checked against the unlock time kept in
 * MmkvUtil, deletion against both the stored list and the cells left on screen, and pullDown feeds
 * a swipe by hand to start a refresh.
 */
package com.dormevo.camera.palette.ui.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormevo.camera.palette.MediaStoreFake;
import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.TestViews;
import com.dormevo.camera.palette.adapter.MinePAdapter;
import com.dormevo.camera.palette.bean.MinePicBean;
import com.dormevo.camera.palette.dialogutils.WmMineDeleteDialogWm;
import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm;
import com.dormevo.camera.palette.dialogutils.WmUseSpecialEffectDialogWm;
import com.dormevo.camera.palette.ui.camera.HomeCameraActivity;
import com.dormevo.camera.palette.ui.camera.TakeCamActivity;
import com.dormevo.camera.palette.ui.mine.ShowPicActivity;
import com.dormevo.camera.palette.util.DateUtil;
import com.dormevo.camera.palette.util.MmkvUtil;
import com.dormevo.camera.palette.util.SharedPreUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work setup() posted so the screen is loaded before a test clicks anything.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String picture(String name) throws Exception {
        // The file is a black PNG even when its name ends in .jpg, as second.jpg does below.
        return MediaStoreFake.writePicture(new File(app.getCacheDir(), name), 8, 8, Color.BLACK);
    }

    /** The grid's picture cells (the parents of their personNme images), in order. */
    private static List<View> cells(View grid) {
        List<View> found = new ArrayList<>();
        // Lists the grid's current children in layout order, so only rows that are bound and laid
        // out are counted.
        for (View image : TestViews.views(grid, R.id.personNme)) found.add((View) image.getParent());
        return found;
    }

    private static ViewGroup myPhotos(MainActivity activity) {
        activity.findViewById(R.id.ll_three).performClick();
        // Idling lets the list load and lay out before rv_mine_fragment is read.
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.rv_mine_fragment);
    }

    @Test
    public void homeCameraOpensMainOnTheEffectsTab() {
        // No permissions granted; the more button does not need them.
        HomeCameraActivity camera = Robolectric.buildActivity(HomeCameraActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        camera.findViewById(R.id.home_camera_more).performClick();
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // ll_two selected and the iv_fgzh card shown mean Main opened on the effects tab.
        assertTrue(activity.findViewById(R.id.ll_two).isSelected());
        assertTrue(activity.findViewById(R.id.iv_fgzh).isShown());
    }

    @Test
    public void effectCardUnlocksThenOpensTheCameraWithItsType() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainActivity activity = open();
        // With no unlock stored today, the card first shows the special-effect dialog.
        activity.findViewById(R.id.iv_rwmh).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WmUseSpecialEffectDialogWm && dialog.isShowing());

        // Unlocking stores the current time under home_func_unlock_time and then starts
        // TakeCamActivity with this card's type, 2.
        dialog.findViewById(R.id.ll_unlock_home_popup).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DateUtil.isToday(new Date(MmkvUtil.getLong("home_func_unlock_time"))));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeCamActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(2, camera.getIntExtra("type", 0));
        assertTrue(camera.getBooleanExtra("isTake", false));

        // Unlocked today: the next card goes straight on.
        activity.findViewById(R.id.iv_txzq).performClick();
        ShadowLooper.idleMainLooper();
        // iv_txzq carries type 5; the same dialog object still being the latest shows no new
        // dialog opened.
        assertEquals(5, shadowOf(activity).getNextStartedActivity().getIntExtra("type", 0));
        assertSame("no second effect dialog", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedCardPermissionOffersTheSettings() {
        MainActivity activity = open();
        activity.findViewById(R.id.iv_fgzh).performClick();
        // Trying skips the unlock; with nothing granted, the permission tip shows instead of the
        // camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_try_home_popup).performClick();
        ShadowLooper.idleMainLooper();
        // 0 means no unlock time was written.
        assertEquals("trying stores no unlock", 0L, MmkvUtil.getLong("home_func_unlock_time"));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof WmPermissionsTipDialogWm && tip.isShowing());
        tip.findViewById(R.id.tv_permissions_tip_sure).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void myPhotosShowsOpensAndDeletesSavedPictures() throws Exception {
        // notes.txt sits between the two pictures as a non-image entry; the grid leaves it out,
        // giving 2 cells, while the stored list keeps it.
        String first = picture("first.png"), second = picture("second.jpg");
        SharedPreUtils.getInstance().setDataList("templates", Arrays.asList(first, "notes.txt", second));
        MainActivity activity = open();
        ViewGroup grid = myPhotos(activity);
        assertEquals("only the images", 2, cells(grid).size());

        // Cell 1 opens second, not notes.txt, so cell positions count only pictures.
        cells(grid).get(1).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(second, show.getStringExtra("url"));

        // tv_edit switches to choose mode, where a cell click selects it instead of opening it.
        activity.findViewById(R.id.tv_edit).performClick();
        cells(grid).get(0).performClick();
        assertEquals("选择1张照片", ((TextView) activity.findViewById(R.id.tv_delete_number)).getText().toString());
        activity.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof WmMineDeleteDialogWm && confirm.isShowing());
        confirm.findViewById(R.id.tv_mine_delete_sure).performClick();
        ShadowLooper.idleMainLooper();
        // Only the chosen path leaves the stored list; notes.txt stays and the order is kept.
        assertEquals(Arrays.asList("notes.txt", second), SharedPreUtils.getInstance().getDataList("templates"));
        assertEquals(1, cells(grid).size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPhotosWithoutPicturesShowsTheEmptyView() {
        // Nothing stored under templates, so the list is empty.
        MainActivity activity = open();
        myPhotos(activity);
        TextView empty = activity.findViewById(R.id.my_empty_tv);
        assertNotNull(empty);
        assertTrue(empty.isShown());
        // Edit is hidden when there is nothing to choose.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void pullingMyPhotosDownReloadsThemAfterTwoSeconds() throws Exception {
        MainActivity activity = open();
        ViewGroup grid = myPhotos(activity);
        // Written after the grid loaded, so only the refresh can show the new picture.
        SharedPreUtils.getInstance().setDataList("templates", Arrays.asList(picture("new.png")));
        SwipeRefreshLayout refresh = pullDown(activity);
        assertTrue(refresh.isRefreshing());
        // Right after the pull the old, empty list still shows; the reload waits.
        assertEquals(0, cells(grid).size());
        // Two seconds later the refresh stops and the new picture appears.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
        assertEquals(1, cells(grid).size());

        // Leaving within the two seconds drops the reload, which needs the screen.
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
        // A second screen is pulled and then destroyed within the two seconds; the final idle runs
        // the delayed reload after destruction and the test passes only if that throws nothing.
        myPhotos(leaving.get());
        assertTrue(pullDown(leaving.get()).isRefreshing());
        leaving.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * A down at y 10, a move to y 200 and an up at y 400, all at x 100 within 100 ms, drag far
     * enough for the layout to start refreshing.
     */
    private static SwipeRefreshLayout pullDown(MainActivity activity) {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        return refresh;
    }

    @Test
    public void photoAdapterShowsItsListAndARowRecycledToAMissingFileDropsTheOldPicture() throws Exception {
        // One entry backed by a written PNG, one by a path with no file behind it.
        MinePicBean shown = new MinePicBean(), gone = new MinePicBean();
        shown.setPicUrl(picture("shown.png"));
        gone.setPicUrl(new File(app.getCacheDir(), "gone.png").getPath());
        MinePAdapter adapter = new MinePAdapter(app, new ArrayList<>(Arrays.asList(shown, gone)));
        assertEquals(2, adapter.getItemCount());
        adapter.setEdit(true);
        // A bare FrameLayout parent is enough to inflate a row; 0 is the view type.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // In edit mode the existing picture's row shows its choose mark.
        adapter.onBindViewHolder(row, 0);
        android.graphics.drawable.Drawable before = ((ImageView) row.getView(R.id.personNme)).getDrawable();
        assertEquals(View.VISIBLE, row.getView(R.id.choosePicture).getVisibility());
        // Rebinding the same holder to the missing file must replace the old drawable, so a
        // recycled row does not keep showing the previous picture, and the choose mark turns GONE.
        adapter.onBindViewHolder(row, 1);
        assertNotSame(before, ((ImageView) row.getView(R.id.personNme)).getDrawable());
        assertEquals(View.GONE, row.getView(R.id.choosePicture).getVisibility());
    }

    @Test
    public void deleteWithNothingChosenAsksForAChoice() throws Exception {
        SharedPreUtils.getInstance().setDataList("templates", Arrays.asList(picture("only.png")));
        MainActivity activity = open();
        myPhotos(activity);
        activity.findViewById(R.id.tv_edit).performClick();
        // Edit mode is on but no cell was chosen before delete.
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals("请先选择要删除的图片~", ShadowToast.getTextOfLatestToast());
        // The single stored entry is kept.
        assertEquals(1, SharedPreUtils.getInstance().getDataList("templates").size());
    }

    @Test
    public void fullScreenPictureShowsTheUrlAndBackCloses() throws Exception {
        Intent intent = new Intent(app, ShowPicActivity.class).putExtra("url", picture("full.png"));
        // The url extra names a written PNG, so the image view gets a drawable.
        ShowPicActivity activity = Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.iv_pic)).getDrawable());
        activity.findViewById(R.id.iv_back_pic_activity).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backExitsOnlyOnASecondPressWithinTwoSeconds() {
        MainActivity activity = open();
        // The first press only shows a toast; the second, with no clock advance between them,
        // falls inside the two seconds and finishes.
        activity.onBackPressed();
        assertEquals("请再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
