package com.dormevo.camera.palette.global

import android.app.Application

/** The app: keeps its one instance for the utilities. */
class MApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: MApplication

        @JvmStatic
        fun instance(): Application = app
    }
}
