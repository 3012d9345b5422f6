package com.dormevo.camera.palette.ui.camera

import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.util.PermissionUtil

class PermissionDialogListener(
    private val mode: Int,
    private val activity: HomeCameraActivity,
    private val type: Int,
    private val isShowVideo: Boolean,
) :
    WmPermissionsTipDialogWm.OnSelectQuitListener {
    override fun sure() {
        // mode == 1 requests permission again with type and isShowVideo; any other value goes to
        // PermissionUtil.GoToSetting.
        if (mode == 1) {
            activity.checkAndRequestPermission1(type, isShowVideo)
        } else {
            PermissionUtil.GoToSetting(activity)
        }
    }
}
