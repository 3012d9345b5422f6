/*
 * A result callback that sets the activity's isClose flag to false on success.
 */
package com.dormevo.camera.palette.ui.camera

import com.talrevo.luck.listener.YResultCallBack

class InterstitialCallback(private val index: Int, private val activity: HomeCameraActivity) :
    YResultCallBack {
    override fun onSuccess() {
        activity.isClose = false
    }

    override fun onClose() {
        // On close, only index 0 shows the first tip dialog; any other index does nothing.
        if (index == 0) {
            activity.showFirstTipDialog()
        }
    }
}
