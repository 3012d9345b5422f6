package com.dormevo.camera.palette.dialogutils;

import android.content.Context;

import com.dormevo.camera.palette.R;

/** Asks before a result screen is left: leaving hands over to the listener; staying closes it. */
public final class WmQuitTipDialogWm extends WmConfirmDialog {
    public OnSelectQuitListener listener;

    public interface OnSelectQuitListener {
        void sure();
    }

    public WmQuitTipDialogWm(Context context) {
        super(context, R.layout.wm_dialog_quit_tip, R.id.tv_quit_tip_sure, R.id.tv_quit_tip_cancel);
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSure() {
        if (listener != null) listener.sure();
    }
}
