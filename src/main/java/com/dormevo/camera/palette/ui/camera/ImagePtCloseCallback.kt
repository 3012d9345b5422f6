/*
 * A result callback whose close event runs imagePT on the home camera activity; success is
 * ignored.
 */
package com.dormevo.camera.palette.ui.camera

import com.talrevo.luck.listener.YResultCallBack

class ImagePtCloseCallback(private val activity: HomeCameraActivity) : YResultCallBack {
    override fun onSuccess() {
    }

    override fun onClose() {
        activity.imagePT()
    }
}
