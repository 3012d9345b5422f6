package com.dormevo.camera.palette.dialogutils;

import android.content.Context;
import android.widget.TextView;

import com.dormevo.camera.palette.R;

/**
 * Tells why a refused permission is needed. Type 1 is about the camera and storage, type 2 about
 * storage only. The confirm button hands over to the listener (ask again, or open the settings).
 */
public final class WmPermissionsTipDialogWm extends WmConfirmDialog {
    public final int type;
    public OnSelectQuitListener listener;

    public interface OnSelectQuitListener {
        void sure();
    }

    public WmPermissionsTipDialogWm(Context context, int type) {
        super(context, R.layout.wm_dialog_permissions_tip, R.id.tv_permissions_tip_sure, R.id.tv_permissions_tip_cancel);
        this.type = type;
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener listener) {
        this.listener = listener;
    }

    @Override
    public void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_permissions_tip_content)).setText(type == 1
                ? "拍照和保存照片需要相机和存储权限，请允许后再试"
                : "读取和保存照片需要存储权限，请允许后再试");
    }

    @Override
    protected void onSure() {
        // Read at click time, so the listener set last is the one that acts.
        if (listener != null) listener.sure();
    }
}
