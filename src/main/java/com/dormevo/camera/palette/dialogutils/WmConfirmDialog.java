package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;

/**
 * Base of the app's two-button tips: either button closes the dialog, and the confirm button
 * then calls onSure().
 */
public abstract class WmConfirmDialog extends WmBaseDialog {
    private final int layoutId;
    private final int sureId;
    private final int cancelId;

    WmConfirmDialog(Context context, int layoutId, int sureId, int cancelId) {
        super(context);
        this.layoutId = layoutId;
        this.sureId = sureId;
        this.cancelId = cancelId;
    }

    /** What the confirm button does once the dialog is closed. */
    protected abstract void onSure();

    @Override
    public int getContentViewId() {
        return layoutId;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        findViewById(sureId).setOnClickListener(v -> {
            dismiss();
            onSure();
        });
        findViewById(cancelId).setOnClickListener(v -> dismiss());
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
