package com.dormevo.camera.palette.ui.webview

import android.content.Context
import android.content.Intent
import com.dormevo.camera.palette.util.MmkvUtil

/** Opens the app's web pages: the legal pages whose links the splash stored. */
object WebConfig {
    const val EXTRA_URL = "url"
    const val EXTRA_TITLE = "title"

    /** Shows the link stored under key, with title above it; every type of page is shown the same way. */
    @JvmStatic
    @JvmOverloads
    fun showWeb(context: Context, key: String, title: String, type: Int = 0) {
        context.startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, MmkvUtil.getString(key))
                .putExtra(EXTRA_TITLE, title)
        )
    }
}
