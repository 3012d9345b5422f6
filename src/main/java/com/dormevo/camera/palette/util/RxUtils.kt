package com.dormevo.camera.palette.util

import android.os.SystemClock
import android.view.View

/** Click handling that lets one click through per interval, so a double tap acts once. */
object RxUtils {
    private const val INTERVAL_MS = 1000L

    interface OnEvent {
        fun onEventClick()
    }

    fun doubleClick(view: View, onEvent: OnEvent) {
        var last = 0L
        var clicked = false
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!clicked || now - last >= INTERVAL_MS) {
                clicked = true
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
