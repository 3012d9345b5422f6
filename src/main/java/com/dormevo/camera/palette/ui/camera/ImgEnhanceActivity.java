/*
 * Shows a processed image beside the first image, lets the user switch between the two and saves
 * the processed one. initV reads the savePath and firstImage extras into nowImageUri and firstImg
 * and displays nowImageUri; initD wires close, complete, the two preview tabs and save. The tabs
 * set type (0 shows firstImg, 1 shows nowImageUri), and savePicture branches on type, but both
 * branches record nowImageUri. A successful save puts the path at the front of the "templates"
 * list in SharedPreUtils, and 2000 ms later mGoUnlockTask hides the save bar and shows the
 * complete button.
 */
package com.dormevo.camera.palette.ui.camera;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.dialogutils.WmQuitTipDialogWm;
import com.dormevo.camera.palette.ui.base.BaseActivity;
import com.dormevo.camera.palette.util.RxUtils;
import com.dormevo.camera.palette.util.SharedPreUtils;
import com.dormevo.camera.palette.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;

public final class ImgEnhanceActivity extends BaseActivity {

    /**
     * Created with the activity and bound to the thread that builds it; it runs the delayed
     * mGoUnlockTask and is cleared in onDestroy.
     */
    public final Handler mHandler = new Handler();

    public String firstImg, nowImageUri;
    /**
     * Starts at 1 to match initV, which highlights fl_txzq and shows nowImageUri.
     */
    public int type = 1;

    public WmQuitTipDialogWm wmQuitTipDialog;

    @Override
    public void initD() {
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created on the first tap and reused after that; its listener is
                // set again on every tap.
                if (wmQuitTipDialog == null) {
                    wmQuitTipDialog = new WmQuitTipDialogWm(ImgEnhanceActivity.this);
                }
                wmQuitTipDialog.setOnSelectButtonListener(new WmQuitTipDialogWm.OnSelectQuitListener() {
                    @Override
                    public void sure() {
                        finish();
                    }

                });
                wmQuitTipDialog.show();
            }
        });
        ((TextView) findViewById(R.id.tv_complte_image_enhance_activity)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RxUtils.INSTANCE.doubleClick(((FrameLayout) findViewById(R.id.fl_now)), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {

                // Selecting the first image sets type 0, loads firstImg and moves the ring
                // highlight to fl_now.
                setType(0);
                Glide.with(ImgEnhanceActivity.this)
                        .load(getFirstImg())
                        .into((ImageView) findViewById(R.id.iv_image_enhance_activity));

                ((FrameLayout) findViewById(R.id.fl_now)).setBackgroundResource(R.drawable.shape_primary_ring_r10);
                ((FrameLayout) findViewById(R.id.fl_txzq)).setBackgroundResource(R.color.tab_unselected);

            }
        });
        RxUtils.INSTANCE.doubleClick(((FrameLayout) findViewById(R.id.fl_txzq)), new RxUtils.OnEvent() {
            @SuppressLint("CheckResult")
            @Override
            public void onEventClick() {
                setType(1);
                ((FrameLayout) findViewById(R.id.fl_now)).setBackgroundResource(R.color.tab_unselected);
                ((FrameLayout) findViewById(R.id.fl_txzq)).setBackgroundResource(R.drawable.shape_primary_ring_r10);
                Glide.with(ImgEnhanceActivity.this)
                        .load(getNowImageUri())
                        .into((ImageView) findViewById(R.id.iv_image_enhance_activity));


            }
        });
        RxUtils.INSTANCE.doubleClick(((TextView) findViewById(R.id.tv_save)), new RxUtils.OnEvent() {
            @Override
            public void onEventClick() {
                savePicture();

            }
        });
    }

    private void savePicture() {
        if (type == 0) {
            showProgressDialog(R.string.save_progress_txt);
            // With type 0 the code only asks the media scanner to scan the file at nowImageUri,
            // with no MediaStore insert, and then records the path the same way the other branch
            // does.
            ImgEnhanceActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://"+nowImageUri)));
            List<String> mData = new ArrayList<String>();
            mData = SharedPreUtils.getInstance().getDataList("templates");
            // The newest path goes first, so a stored [a, b] becomes [nowImageUri, a, b]; an empty
            // result is replaced by a new list that holds only the path.
            if (mData.size() > 0) {
                // Throws NullPointerException if nowImageUri is null, since this branch does not
                // check it first.
                Objects.requireNonNull(nowImageUri);
                mData.add(0, nowImageUri);

            } else {
                mData = new ArrayList<String>();
                Objects.requireNonNull(nowImageUri);
                mData.add(nowImageUri);
            }

            SharedPreUtils.getInstance().setDataList("templates", mData);
            // Removing before posting leaves at most one pending completion task, so repeated
            // saves end once, 2000 ms after the latest one.
            mHandler.removeCallbacks(mGoUnlockTask);
            mHandler.postDelayed(mGoUnlockTask, 2000);
        } else {

            // Without a path no dialog is shown and nothing is recorded; only the toast below
            // appears.
            if (nowImageUri != null) {
                showProgressDialog(R.string.save_progress_txt);
                // An insert or broadcast failure is shown, and the path is not recorded.
                try {
                    ContentValues contentValues = new ContentValues();
                    // Registers the file by its path in the _data column as a PNG; a null insert
                    // result is turned into an exception by requireNonNull and handled by the
                    // catch.
                    contentValues.put("_data", nowImageUri);
                    contentValues.put("mime_type", "image/png");

                    Uri insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    Objects.requireNonNull(insert);

                    ImgEnhanceActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://"+nowImageUri)));
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only when the insert and broadcast succeeded; it uses the same prepend
                // rule as the type 0 branch.
                List<String> mData = new ArrayList<String>();
                mData = SharedPreUtils.getInstance().getDataList("templates");
                if (mData.size() > 0) {
                    Objects.requireNonNull(nowImageUri);
                    mData.add(0, nowImageUri);

                } else {
                    mData = new ArrayList<String>();
                    Objects.requireNonNull(nowImageUri);
                    mData.add(nowImageUri);
                }
                SharedPreUtils.getInstance().setDataList("templates", mData);
                mHandler.removeCallbacks(mGoUnlockTask);
                mHandler.postDelayed(mGoUnlockTask, 2000);
            } else {
                Toast.makeText(this, "合成失败，请重试", Toast.LENGTH_SHORT).show();  //保存失败

            }
        }
    }


    @Override
    public void initV(Bundle bundle) {
        StatusBarUtil.INSTANCE.setPaddingSmart(this, (RelativeLayout) findViewById(R.id.rl));
        // getStringExtra gives null when an extra is absent; savePicture's type 1 branch checks
        // for that before saving.
        nowImageUri = getIntent().getStringExtra("savePath");
        firstImg = getIntent().getStringExtra("firstImage");
        (findViewById(R.id.fl_now)).setBackgroundResource(R.color.tab_unselected);
        (findViewById(R.id.fl_txzq)).setBackgroundResource(R.drawable.shape_primary_ring_r10);
        Glide.with(ImgEnhanceActivity.this)
                .load(nowImageUri)
                .into((ImageView) findViewById(R.id.iv_image_enhance_activity));
    }

    /**
     * Ends a save: it closes the progress dialog, hides rl_save and shows the complete button in
     * its place.
     */
    public final Runnable mGoUnlockTask = () -> {
        dismissProgressDialog();
        ((TextView) findViewById(R.id.tv_complte_image_enhance_activity)).setVisibility(View.VISIBLE);
        ((RelativeLayout) findViewById(R.id.rl_save)).setVisibility(View.GONE);
        Toast.makeText(ImgEnhanceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_img_enhance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending mGoUnlockTask, so it cannot touch views after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    public final String getFirstImg() {
        return firstImg;
    }

    public final void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public final String getNowImageUri() {
        return nowImageUri;
    }

    public final void setNowImageUri(String nowImageUri) {
        this.nowImageUri = nowImageUri;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        // Only records the choice; the tab listeners update the preview and the backgrounds
        // themselves.
        this.type = type;
    }
}
