package com.dormevo.camera.palette.ui.mine

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.dormevo.camera.palette.R

/** A guide shown over a system permission page: where to find this app and what to switch on. */
class AppUsageDialogActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_usage_dialog)
        findViewById<TextView>(R.id.tv_tip).text = "在列表中找到「" + getString(R.string.app_name) + "」，打开开关即可"
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { finish() }
    }
}
