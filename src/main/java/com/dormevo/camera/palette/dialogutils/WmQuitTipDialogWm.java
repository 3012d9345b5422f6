package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;

import com.dormevo.camera.palette.R;

/** Asks before a result screen is left: leaving hands over to the listener; staying closes it. */
public final class WmQuitTipDialogWm extends WmBaseDialog {
    public OnSelectQuitListener listener;

    public interface OnSelectQuitListener {
        void sure();
    }

    public WmQuitTipDialogWm(Context context) {
        super(context);
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.wm_dialog_quit_tip;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        findViewById(R.id.tv_quit_tip_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.sure();
        });
        findViewById(R.id.tv_quit_tip_cancel).setOnClickListener(v -> dismiss());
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
