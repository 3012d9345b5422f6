package com.dormevo.camera.palette.dialogutils;

import android.content.Context;

import com.dormevo.camera.palette.R;

/** Asks before the chosen pictures leave "My photos"; only the confirm button calls the listener. */
public final class WmMineDeleteDialogWm extends WmConfirmDialog {
    public OnSelectQuitListener listener;

    public interface OnSelectQuitListener {
        void sure();
    }

    public WmMineDeleteDialogWm(Context context) {
        super(context, R.layout.wm_dialog_mine_delete, R.id.tv_mine_delete_sure, R.id.tv_mine_delete_cancel);
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSure() {
        // Read at click time, so the listener set last is the one that acts.
        if (listener != null) listener.sure();
    }
}
