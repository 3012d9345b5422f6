package com.dormevo.camera.palette.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * A task run on a background thread. Its outcome is handed to the callbacks on the main thread:
 * onSuccess with the result, or onFailure with what was thrown, then onCompleted either way.
 * Callbacks are added right after runAsync returns, before the outcome is posted.
 */
class Future<T> private constructor() {
    private var success: ((T) -> Unit)? = null
    private var failure: ((Throwable) -> Unit)? = null
    private var completed: (() -> Unit)? = null

    fun onSuccess(callback: (T) -> Unit): Future<T> = apply { success = callback }

    fun onFailure(callback: (Throwable) -> Unit): Future<T> = apply { failure = callback }

    fun onCompleted(callback: () -> Unit): Future<T> = apply { completed = callback }

    companion object {
        private val executor = Executors.newCachedThreadPool()
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun <T> runAsync(task: () -> T): Future<T> {
            val future = Future<T>()
            executor.execute {
                val outcome = try {
                    Result.success(task())
                } catch (e: Throwable) {
                    Result.failure<T>(e)
                }
                main.post {
                    outcome.fold({ future.success?.invoke(it) }, { future.failure?.invoke(it) })
                    future.completed?.invoke()
                }
            }
            return future
        }
    }
}
