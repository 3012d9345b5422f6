/*
 * Sends a Feedback through the injected DataSource by wrapping both in a FeedbackCall, which
 * safeApiCall then runs.
 */
package app.model.repository.internal.palette.datasource

import app.model.repository.internal.palette.datasource.listener.DataSource
import app.model.repository.internal.palette.datasource.listener.FeedbackCall
import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.Feedback
import com.dormevo.camera.palette.util.safeApiCall

class FeedbackRepository(private val feedbackDataSource: DataSource) {

    suspend fun feedback(feedback: Feedback): CommonResultData<String> {
        // The third FeedbackCall argument is left null, and the CommonResultData is handed back
        // unchanged.
        val result = safeApiCall(FeedbackCall(feedbackDataSource, feedback, null))
        return result
    }
}
