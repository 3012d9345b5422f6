/*
 * A result callback that ignores success and, on close, opens SettingActivity from the home camera
 * activity so the user reaches settings.
 */
package com.dormevo.camera.palette.ui.camera

import android.content.Intent
import com.dormevo.camera.palette.ui.mine.SettingActivity
import com.talrevo.luck.listener.YResultCallBack

class SettingCloseCallback(private val activity: HomeCameraActivity) : YResultCallBack {
    override fun onSuccess() {

    }

    override fun onClose() {
        activity.startActivity(Intent(activity, SettingActivity::class.java))
    }
}
