/*
 * initV fills the title bar from EXTRA_TITLE, and initD loads EXTRA_URL in the WebView. A missing
 * or empty URL gives a toast and closes the screen before the WebView is touched.
 */
package com.dormevo.camera.palette.ui.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.dormevo.camera.palette.R
import com.dormevo.camera.palette.ui.base.BaseActivity
import com.dormevo.camera.palette.util.ToastUtils

/** A web page with a title bar; a page whose link was never stored says so and closes. */
class WebActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_web

    override fun initV(bundle: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(WebConfig.EXTRA_TITLE)
    }

    override fun initD() {
        val url = intent.getStringExtra(WebConfig.EXTRA_URL)
        // Covers both an absent extra and an empty one.
        if (url.isNullOrEmpty()) {
            ToastUtils.showShort("页面地址获取失败，请稍后重试")
            finish()
            return
        }
        val web = findViewById<WebView>(R.id.web_view)
        // With a WebViewClient set, links open inside this WebView rather than being handed to
        // another app.
        web.webViewClient = WebViewClient()
        web.loadUrl(url)
    }
}
