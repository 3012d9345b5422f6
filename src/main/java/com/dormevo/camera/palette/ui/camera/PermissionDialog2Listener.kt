package com.dormevo.camera.palette.ui.camera

import com.dormevo.camera.palette.dialogutils.WmPermissionsTipDialogWm
import com.dormevo.camera.palette.util.PermissionUtil

class PermissionDialog2Listener(
    private val i: Int,
    private val activity: HomeCameraActivity,
    private val type: Int,
    private val isShowVideo: Boolean,
) :
    WmPermissionsTipDialogWm.OnSelectQuitListener {
    override fun sure() {
        // i == 1 requests permission again with type and isShowVideo; any other value goes to
        // PermissionUtil.GoToSetting.
        if (i == 1) {
            activity.checkAndRequestPermission1(type, isShowVideo)
        } else {
            PermissionUtil.GoToSetting(activity)
        }
    }
}
