/*
 * A result callback that ignores success and calls imageDownload on the home camera activity when
 * closed.
 */
package com.dormevo.camera.palette.ui.camera

import com.talrevo.luck.listener.YResultCallBack

class ImageDownloadCloseCallback(private val activity: HomeCameraActivity) : YResultCallBack {
    override fun onSuccess() {
    }

    override fun onClose() {
        activity.imageDownload()
    }
}
