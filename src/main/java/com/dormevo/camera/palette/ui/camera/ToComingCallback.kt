/*
 * A result callback that, on close, records an unlock time for function i and opens
 * TakeCamActivity to take a picture.
 */
package com.dormevo.camera.palette.ui.camera

import android.content.Intent
import com.dormevo.camera.palette.util.MmkvUtil
import com.talrevo.luck.listener.YResultCallBack

class ToComingCallback(
    private val i: Int,
    private val activity: HomeCameraActivity,
) : YResultCallBack {
    override fun onSuccess() {
    }

    override fun onClose() {
        // The key holds the index, so for i = 2 the current epoch milliseconds go under
        // "home_func_unlock_2".
        MmkvUtil.set("home_func_unlock_${i}", System.currentTimeMillis())

        val intent = Intent(activity, TakeCamActivity::class.java)
        intent.putExtra("type", i)
        intent.putExtra("isTake", true)
        activity.startActivity(intent)
    }
}
