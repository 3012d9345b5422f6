package com.dormevo.camera.palette.util

import android.app.Activity
import android.content.Context
import android.view.View

/** Keeps a screen's top bar clear of the status bar and gives the status bar dark icons. */
object StatusBarUtil {
    /** Adds the status bar's height to the view's top padding, and to its height if fixed. */
    fun setPaddingSmart(context: Context, view: View) {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        val params = view.layoutParams
        if (params != null && params.height > 0) params.height += height
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @Suppress("DEPRECATION")
    fun darkMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
