package com.dormevo.camera.palette.bean

/** What a server call gave: its data, or the error that stopped it. */
sealed class CommonResultData<out T : Any> {
    data class Success<out T : Any>(val data: T) : CommonResultData<T>()
    data class Error(val exception: Exception) : CommonResultData<Nothing>()
}
