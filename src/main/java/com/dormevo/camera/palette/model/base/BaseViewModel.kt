package com.dormevo.camera.palette.model.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Base of the app's view models: runs their work on the main thread until the view model is cleared. */
open class BaseViewModel : ViewModel() {
    val scope: CoroutineScope = MainScope()

    fun launch(block: suspend () -> Unit): Job = scope.launch { block() }

    override fun onCleared() {
        scope.cancel()
    }
}
