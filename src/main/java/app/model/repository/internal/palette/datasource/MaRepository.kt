/*
 * Fetches WmUpdateBean data for a WmUpdateRequest by pairing the injected DataSource with the
 * request in an UpdateCall and running it through safeApiCall.
 */
package app.model.repository.internal.palette.datasource

import app.model.repository.internal.palette.datasource.listener.DataSource
import app.model.repository.internal.palette.datasource.listener.UpdateCall
import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.WmUpdateBean
import com.dormevo.camera.palette.bean.WmUpdateRequest
import com.dormevo.camera.palette.util.safeApiCall

class MaRepository(private val mainDatasource: DataSource) {

    suspend fun getUpdate(request: WmUpdateRequest): CommonResultData<WmUpdateBean> {
        // The third UpdateCall argument is null, and the result is returned without changes.
        val data = safeApiCall(UpdateCall(mainDatasource, request, null))
        return data
    }
}
