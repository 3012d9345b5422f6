package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.app.Activity;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.util.PermissionUtil;

/** Says the wallpaper needs the storage permission and offers the app's settings page. */
public final class WmBZDialogWm extends WmBaseDialog {
    private final Activity activity;

    public WmBZDialogWm(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getContentViewId() {
        return R.layout.wm_dialog_bz;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            PermissionUtil.GoToSetting(activity);
            dismiss();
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
