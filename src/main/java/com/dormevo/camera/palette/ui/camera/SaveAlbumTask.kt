/*
 * Clears the image cache, shows a saved-to-album toast, waits half a second, then resets the
 * continuous-mode view.
 */
package com.dormevo.camera.palette.ui.camera

import com.dormevo.camera.palette.util.ToastUtils
import kotlinx.coroutines.delay

class SaveAlbumTask(private val activity: HomeCameraActivity) {


    suspend fun run() {
        activity.cleanImageCache()
        ToastUtils.showShort("已保存到相册")
        delay(500)
        activity.initContinuousModelView()
    }

}
