package app.model.repository.internal.palette.datasource.listener

import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.Feedback
import com.dormevo.camera.palette.bean.WmUpdateBean
import com.dormevo.camera.palette.bean.WmUpdateRequest
import com.dormevo.camera.palette.net.ApiConfigKt
import com.dormevo.camera.palette.net.CommonResult
import com.dormevo.camera.palette.net.RetrofitClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import u8c9cu9b1au9dd9.u7ac8u77e1u8836u9b1au9c45.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 as ApiContinuation

/** The app's server as a data source: feedback and the update config. */
open class AdClickListener {

    suspend fun requestFeedback(feedback: Feedback): CommonResultData<String> {
        val result = suspendCoroutine<CommonResult<String>> { c ->
            RetrofitClient(ApiConfigKt.NEW_URL).getService().getFeedResult(feedback, object : ApiContinuation<CommonResult<String>>, Continuation<CommonResult<String>> by c {})
        }
        return if (result.code == 200) CommonResultData.Success(result.data ?: result.message) else CommonResultData.Error(Exception(result.message))
    }

    suspend fun updateStatu(request: WmUpdateRequest): CommonResultData<WmUpdateBean> {
        val result = suspendCoroutine<CommonResult<WmUpdateBean>> { c ->
            RetrofitClient(ApiConfigKt.NEW_URL).getService().getUpdate(request, object : ApiContinuation<CommonResult<WmUpdateBean>>, Continuation<CommonResult<WmUpdateBean>> by c {})
        }
        val data = result.data
        return if (result.code == 200 && data != null) CommonResultData.Success(data) else CommonResultData.Error(Exception(result.message))
    }
}
