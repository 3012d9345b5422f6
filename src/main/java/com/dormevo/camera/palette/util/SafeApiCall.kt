package com.dormevo.camera.palette.util

import com.dormevo.camera.palette.bean.CommonResultData

/** Runs a server call; whatever it throws comes back as CommonResultData.Error. */
suspend fun <T : Any> safeApiCall(call: suspend () -> CommonResultData<T>): CommonResultData<T> {
    return try {
        call()
    } catch (e: Exception) {
        CommonResultData.Error(e)
    }
}
