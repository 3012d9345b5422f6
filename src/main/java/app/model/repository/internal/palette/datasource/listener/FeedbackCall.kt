/*
 * Wraps one feedback form and its data source as a no-argument suspend function, so the request
 * can be passed along and run later.
 */
package app.model.repository.internal.palette.datasource.listener

import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.Feedback
import kotlin.coroutines.Continuation

/** The feedback call that FeedbackRepository hands to safeApiCall. */
class FeedbackCall(
    private val dataSource: DataSource,
    private val feedback: Feedback,
    completion: Continuation<*>?
) : suspend () -> CommonResultData<String> {
    /**
     * Each call sends the form again; a non-200 code becomes Error, while a failed request throws
     * from here.
     */
    override suspend fun invoke(): CommonResultData<String> = dataSource.requestFeedback(feedback)
}
