/*
 * Wraps one update request and its data source as a no-argument suspend function, so the request
 * can be passed along and run later.
 */
package app.model.repository.internal.palette.datasource.listener

import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.WmUpdateBean
import com.dormevo.camera.palette.bean.WmUpdateRequest
import kotlin.coroutines.Continuation

/** The update-config call that MaRepository hands to safeApiCall. */
class UpdateCall(
    private val dataSource: DataSource,
    private val request: WmUpdateRequest,
    completion: Continuation<*>?
) : suspend () -> CommonResultData<WmUpdateBean> {
    /**
     * Success needs code 200 and non-null data; anything else becomes Error with the server's
     * message, and a failed request throws from here.
     */
    override suspend fun invoke(): CommonResultData<WmUpdateBean> = dataSource.updateStatu(request)
}
