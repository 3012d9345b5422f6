/*
 * Fills the WmBaseDialog template with a fixed layout at 80% of the screen width and no
 * animations, so it opens and closes at once.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;

import com.dormevo.camera.palette.R;

/** How to take a good photo for an effect; the button closes it. */
public final class WmTakeCameraUseDialogWm extends WmBaseDialog {

    public WmTakeCameraUseDialogWm(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.wm_dialog_take_camera_use;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        // This is the only close button; the back key and outside taps still close it, since the
        // dialog keeps its default cancelable setting.
        findViewById(R.id.tv_take_camera_use_know).setOnClickListener(v -> dismiss());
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
