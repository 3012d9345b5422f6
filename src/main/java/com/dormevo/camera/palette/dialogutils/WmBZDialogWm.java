package com.dormevo.camera.palette.dialogutils;

import android.app.Activity;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.util.PermissionUtil;

/** Says the wallpaper needs the storage permission and offers the app's settings page. */
public final class WmBZDialogWm extends WmConfirmDialog {
    private final Activity activity;

    public WmBZDialogWm(Activity activity) {
        super(activity, R.layout.wm_dialog_bz, R.id.tv_sure, R.id.tv_cancel);
        this.activity = activity;
    }

    @Override
    protected void onSure() {
        PermissionUtil.GoToSetting(activity);
    }
}
