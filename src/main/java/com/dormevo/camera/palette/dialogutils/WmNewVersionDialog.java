/*
 * Shows a version number and notes taken at construction and sends the update button to the
 * download link through a view intent. Only the exact string "1" makes the update forced; any
 * other value, null included, leaves it optional.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.util.ToastUtils;

/**
 * Tells of a newer version: its number and notes. "立即更新" opens the download link; a forced
 * update ("1") has no cancel and can't be dismissed otherwise.
 */
public final class WmNewVersionDialog extends WmBaseDialog {
    private final String versionId;
    private final String versionBody;
    private final String downloadUrl;
    private final boolean mustUpdate;

    public WmNewVersionDialog(Context context, String versionId, String versionBody, String downloadUrl, String mustUpdate) {
        super(context);
        this.versionId = versionId;
        this.versionBody = versionBody;
        this.downloadUrl = downloadUrl;
        this.mustUpdate = "1".equals(mustUpdate);
    }

    @Override
    public int getContentViewId() {
        return R.layout.wm_dialog_new_version;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        // Runs inside the first show(), so the back key and outside taps are already blocked
        // before the window appears.
        setCancelable(!mustUpdate);
        ((TextView) findViewById(R.id.tv_version_id)).setText("发现新版本 V" + versionId);
        ((TextView) findViewById(R.id.tv_version_body)).setText(versionBody);
        View cancel = findViewById(R.id.tv_cancel);
        cancel.setVisibility(mustUpdate ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_update).setOnClickListener(v -> {
            try {
                // NEW_TASK lets the link open even from a non-activity context; a link no
                // installed app can open ends in the toast instead of an exception.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("下载地址无法打开");
            }
            // In the forced case the dialog stays up after the tap, so it is still there when the
            // user returns.
            if (!mustUpdate) dismiss();
        });
    }

    @Override
    public AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    public AnimatorSet setExitAnim() {
        return null;
    }
}
