/*
 * A result callback that does nothing on success or close, for callers needing a no-op.
 */
package com.dormevo.camera.palette.ui.camera

import com.talrevo.luck.listener.YResultCallBack

class InterstitialEmptyCallback : YResultCallBack {
    override fun onSuccess() {

    }

    override fun onClose() {
    }

}
