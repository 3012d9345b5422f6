/*
 * Shows a captured picture whose file path arrives in the "savePath" extra, and lets the user save
 * it to the gallery or leave. The complete button drives the flow. While its label reads "保存", a
 * click saves, either after a rewarded video when both YSky checks pass or at once otherwise.
 * savePicture registers the file with MediaStore, prepends the path to the "templates" list in
 * SharedPreUtils and posts mGoUnlockTask two seconds later. That task relabels the button "完成", so
 * the next click closes the screen, and onDestroy drops any task still pending.
 */
package com.dormevo.camera.palette.ui.camera;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.dialogutils.WmQuitTipDialogWm;
import com.dormevo.camera.palette.ui.base.BaseActivity;
import com.dormevo.camera.palette.util.RxUtils;
import com.dormevo.camera.palette.util.SharedPreUtils;
import com.dormevo.camera.palette.util.StatusBarUtil;
import com.talrevo.base.YSky;
import com.talrevo.luck.listener.YResultCallBack;
import com.talrevo.luck.na_and_vi.LuckSource;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public final class ResultCameraActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so mGoUnlockTask runs where it may touch
     * views.
     */
    public final Handler mHandler = new Handler();
    /**
     * A plain file path, not a content URI; it stays null when the extra is absent, and every save
     * branch then skips saving.
     */
    public String mImageUri;
    public WmQuitTipDialogWm wmQuitTipDialog;
    public boolean isSavePic;

    final void savePicture() {
        // The flag is set before the null check and before anything is written, so a second tap or
        // a late ad close cannot start a second save. It stays true even when there is no path to
        // save; a failed insert clears it, so the user can try again.
        isSavePic = true;
        if (mImageUri != null) {
            showProgressDialog(R.string.save_progress_txt);
            try {
                ContentValues values = new ContentValues();//将媒体文件数据添加到数据库
                // The row refers to the existing file by its path, and the MIME type is fixed as
                // PNG whatever the file holds.
                values.put(MediaStore.Images.ImageColumns.DATA, mImageUri);
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);//执行插入命令

                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mImageUri)));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the dialog closes and the flag resets before returning, so the
                // history list is left untouched.
                dismissProgressDialog();
                isSavePic = false;
                Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            List<String> listData = new ArrayList<>();
            // The new path goes first, so the newest save leads: a stored [b, a] becomes [p, b,
            // a]. An empty list is replaced by a one-item list, and a path already present is not
            // removed.
            List<String> currentLists = SharedPreUtils.getInstance().getDataList("templates");
            if (currentLists.size() > 0) {
                currentLists.add(0, mImageUri);
            } else {
                currentLists = new ArrayList<>();
                currentLists.add(mImageUri);
            }

            for (int i = 0; i < currentLists.size(); i++) {
                listData.add(currentLists.get(i));
            }
            SharedPreUtils.getInstance().setDataList("templates", listData);

            // Removing first leaves only one pending completion and restarts the two-second delay.
            mHandler.removeCallbacks(mGoUnlockTask);
            mHandler.postDelayed(mGoUnlockTask, 2000);
        }

    }

    /**
     * Setting the label to 完成 makes the next click on the complete button call finish() instead of
     * saving.
     */
    public final Runnable mGoUnlockTask = () -> {
        dismissProgressDialog();
        ((TextView) findViewById(R.id.tv_complte)).setText("完成");

        Toast.makeText(ResultCameraActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_result_camera;
    }

    @Override
    public void initD() {
        ((ImageView) findViewById(R.id.iv_close))
                .setOnClickListener(v -> {
                    // The dialog is built once and reused, but its listener is set again on every
                    // click.
                    if (wmQuitTipDialog == null) {
                        wmQuitTipDialog = new WmQuitTipDialogWm(ResultCameraActivity.this);
                    }

                    wmQuitTipDialog.setOnSelectButtonListener(new WmQuitTipDialogWm.OnSelectQuitListener() {
                        @Override
                        public void sure() {
                            finish();
                        }
                    });
                    wmQuitTipDialog.show();
                });


        RxUtils.INSTANCE.doubleClick(findViewById(R.id.tv_complte), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                // Dispatches on the button label: 保存 starts a save, and any other label closes the
                // activity.
                if (((TextView) findViewById(R.id.tv_complte)).getText().equals("保存")) {
                    if (YSky.getYIsShow() && YSky.isYTagApp()) {
                        new LuckSource.Builder(ResultCameraActivity.this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_REWARDVIDEO)))
                                .setPreload(true).setYResultCallBack(new YResultCallBack() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onClose() {
                                // Saving happens in onClose, not onSuccess, so the picture is
                                // saved when the ad closes; the null and flag checks repeat
                                // because the callback arrives later.
                                if (getMImageUri() != null) {
                                    if (!isSavePic()) {
                                        savePicture();
                                    }
                                }
                            }
                        }).builder().load();

                    } else {
                        if (getMImageUri() != null) {
                            if (!isSavePic()) {
                                savePicture();
                            }
                        }
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initV(Bundle savedInstanceState) {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, findViewById(R.id.rl_title));
        mImageUri = getIntent().getStringExtra("savePath");
        Glide.with(this)
                .load(mImageUri)
                .into((ImageView) findViewById(R.id.iv_now_picture));


    }

    public final boolean isSavePic() {
        return this.isSavePic;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending mGoUnlockTask so it cannot set the label or show a toast after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    public final String getMImageUri() {
        return this.mImageUri;
    }

    public final void setMImageUri(String mImageUri) {
        this.mImageUri = mImageUri;
    }

    public final void setSavePic(boolean isSavePic) {
        this.isSavePic = isSavePic;
    }
}
