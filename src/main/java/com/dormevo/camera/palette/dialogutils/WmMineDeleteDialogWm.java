package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;

import com.dormevo.camera.palette.R;

/**
 * Asks before the chosen pictures leave "My photos". Only the confirm button calls the listener;
 * either button closes the dialog.
 */
public final class WmMineDeleteDialogWm extends WmBaseDialog {
    public OnSelectQuitListener listener;

    public interface OnSelectQuitListener {
        void sure();
    }

    public WmMineDeleteDialogWm(Context context) {
        super(context);
    }

    public final void setOnSelectButtonListener(OnSelectQuitListener listener) {
        this.listener = listener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.wm_dialog_mine_delete;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        findViewById(R.id.tv_mine_delete_sure).setOnClickListener(v -> {
            // Read at click time, so the listener set last is the one that acts.
            if (listener != null) {
                listener.sure();
            }
            dismiss();
        });
        findViewById(R.id.tv_mine_delete_cancel).setOnClickListener(v -> dismiss());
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
