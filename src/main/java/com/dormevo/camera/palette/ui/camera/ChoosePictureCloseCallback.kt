/*
 * A result callback that ignores success and, on close, starts ChoosePictureActivity from the
 * given HomeCameraActivity.
 */
package com.dormevo.camera.palette.ui.camera

import android.content.Intent
import com.talrevo.luck.listener.YResultCallBack

class ChoosePictureCloseCallback(private val activity: HomeCameraActivity) : YResultCallBack {
    override fun onSuccess() {
    }

    override fun onClose() {
        activity.startActivity(Intent(activity, ChoosePictureActivity::class.java))
    }
}
