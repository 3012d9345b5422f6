/*
 * Runs the capture loop that follows a countdown, driving the preview view and the picture saving
 * on HomeCameraActivity.
 */
package com.dormevo.camera.palette.ui.camera

import androidx.camera.view.PreviewView
import com.dormevo.camera.palette.R
import kotlinx.coroutines.delay

/**
 * Takes photographTimes pictures, one per second, once the countdown has finished.
 **/
class CountDownFinishTask(private val activity: HomeCameraActivity) {

    suspend fun run() {
        for (i in 0 until activity.photographTimes) {
            // The wait comes before each shot, so with photographTimes 3 the captures use indices
            // 0, 1 and 2 at about 1 s, 2 s and 3 s.
            delay(1000)
            // This touches a view, so the coroutine has to run on the main thread.
            activity.findViewById<PreviewView>(R.id.home_camera_previewView).visibility =
                android.view.View.VISIBLE
            activity.takePictureAndSaveImage(i)
        }
    }
}
