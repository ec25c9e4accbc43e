package com.didiglobal.driver.home.component.incomecard.subcompoent.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.incomecard.config.DashBoardConfigApi
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult
import com.didiglobal.driver.home.component.incomecard.model.DashBoardConfigResponse
import com.garvidor.didi.tnet.NBaseResponse
import com.garvidor.didi.tnet.ResponseCallback

/**
 * The dashboard edit page's state, shared by the page and its list: the chosen item ids in the
 * order they were chosen, the request's state (Idle while loading, Progress once answered) and the
 * answer.
 */
class DashBoardListViewModel : ViewModel() {

    val selectedIds: MutableSet<Int> = LinkedHashSet()
    val requestState = MutableLiveData<RequestResult>()
    val configResponse = MutableLiveData<DashBoardConfigResponse>()

    fun fetchConfig() {
        requestState.value = RequestResult.Idle()
        DashBoardConfigApi.getMenuConfig(object : ResponseCallback<DashBoardConfigResponse> {
            override fun onSuccess(reqTag: String?, result: DashBoardConfigResponse?) {
                if (result?.errno == 0) {
                    requestState.value = RequestResult.Progress()
                    configResponse.value = result
                } else {
                    requestState.value = RequestResult.Failed(result?.errno ?: -1, result?.errmsg)
                }
            }

            override fun onFailure(reqTag: String?, t: NBaseResponse?) {
                requestState.value = RequestResult.Error(t?.errmsg)
            }
        })
    }
}
