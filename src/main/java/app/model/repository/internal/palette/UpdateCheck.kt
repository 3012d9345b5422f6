/*
 * Runs one update check: fetches the result for the request on the IO dispatcher, then publishes
 * the data to the view model's update LiveData on success or shows a short toast otherwise.
 */
package app.model.repository.internal.palette

import com.dormevo.camera.palette.bean.CommonResultData
import com.dormevo.camera.palette.bean.WmUpdateRequest
import com.dormevo.camera.palette.model.MainViewModel
import com.dormevo.camera.palette.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCheck(private val viewModel: MainViewModel, private val body: WmUpdateRequest) {

    suspend fun invokeSuspend() {
        // withContext returns to the caller's dispatcher once the repository call finishes.
        val getResult = withContext(Dispatchers.IO) { viewModel.mainRepository.getUpdate(body) }
        when(getResult) {
            is CommonResultData.Success -> {
                // LiveData.value may only be set on the main thread, so invokeSuspend must be
                // called from a main-thread coroutine.
                viewModel.updateLiveData.value = getResult.data
            }

            else -> {
                // A failed check (network or server error) says so.
                ToastUtils.showShort("检查更新失败，请稍后重试")
            }
        }
    }
}
