package app.model.repository.internal.palette.datasource.listener

import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.Feedback
import com.dormevo.camera.palette.bean.WmUpdateBean
import com.dormevo.camera.palette.bean.WmUpdateRequest
import com.dormevo.camera.palette.net.ApiConfigKt
import com.dormevo.camera.palette.net.CommonResult
import com.dormevo.camera.palette.net.RetrofitClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The app's server as a data source: feedback and the update config. Each call is a state
 * machine whose continuation is the holder of its own class (RequestFeedbackContinuation for feedback,
 * UpdateStatuContinuation for the update config); the holder re-enters it with the server's reply.
 */
open class DataSource {

    suspend fun requestFeedback(feedback: Feedback): CommonResultData<String> =
        suspendCoroutineUninterceptedOrReturn { c -> requestFeedbackStep(this, feedback, c) }

    suspend fun updateStatu(request: WmUpdateRequest): CommonResultData<WmUpdateBean> =
        suspendCoroutineUninterceptedOrReturn { c -> updateStatuStep(this, request, c) }

    /** Hands the service's reply, success or failure, to the holder as its result, on the holder's dispatcher. */
    private class Reply<T>(holder: Continuation<Any?>) : Continuation<T> {
        private val target = holder.intercepted()
        override val context: CoroutineContext = holder.context
        override fun resumeWith(result: Result<T>) = target.resumeWith(Result.success(result))
    }

    companion object {
        private fun resumed(label: Int) = label and Int.MIN_VALUE != 0

        @Suppress("UNCHECKED_CAST")
        private fun <T> reply(result: Any?) = (result as Result<CommonResult<T>>).getOrThrow()

        /** requestFeedback: sends the form (label 0), then reads the reply when RequestFeedbackContinuation resumes (label 1). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun requestFeedbackStep(dataSource: DataSource, feedback: Feedback?, completion: Continuation<*>): Any? {
            if (completion is RequestFeedbackContinuation && resumed(completion.label)) {
                completion.label -= Int.MIN_VALUE
                val result = reply<String>(completion.result)
                return if (result.code == 200) CommonResultData.Success(result.data ?: result.message) else CommonResultData.Error(Exception(result.message))
            }
            val holder = RequestFeedbackContinuation(dataSource, completion as Continuation<in RequestFeedbackContinuation>)
            holder.label = 1
            val service = RetrofitClient(ApiConfigKt.NEW_URL).getService()
            return suspend { service.getFeedResult(feedback) }.startCoroutineUninterceptedOrReturn(Reply(holder as Continuation<Any?>))
        }

        /** updateStatu: asks for the update config (label 0), then reads it when UpdateStatuContinuation resumes (label 1). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun updateStatuStep(dataSource: DataSource, request: WmUpdateRequest?, completion: Continuation<*>): Any? {
            if (completion is UpdateStatuContinuation && resumed(completion.label)) {
                completion.label -= Int.MIN_VALUE
                val result = reply<WmUpdateBean>(completion.result)
                val data = result.data
                return if (result.code == 200 && data != null) CommonResultData.Success(data) else CommonResultData.Error(Exception(result.message))
            }
            val holder = UpdateStatuContinuation(dataSource, completion as Continuation<in UpdateStatuContinuation>)
            holder.label = 1
            val service = RetrofitClient(ApiConfigKt.NEW_URL).getService()
            return suspend { service.getUpdate(request) }.startCoroutineUninterceptedOrReturn(Reply(holder as Continuation<Any?>))
        }
    }
}
