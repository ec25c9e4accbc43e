/*
 * Turns a cash-back verify response into LiveData updates: a nonzero errno becomes Failed with the
 * server code and message, and errno 0 stores the response and moves uiState to Progress. setValue
 * requires delivery on the main thread.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.entity.CashBackDetailResponse
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.observers.DisposableMaybeObserver

internal class CashBackDetailObserver(private val uiState: MutableLiveData<RequestResult>, private val detailData: MutableLiveData<CashBackDetailResponse?>) : DisposableMaybeObserver<CashBackDetailResponse>() {
    override fun onSuccess(detailResponse: CashBackDetailResponse) {
        if (detailResponse.errno != 0) {
            uiState.setValue(RequestResult.Failed(detailResponse.errno, detailResponse.errmsg))
        } else {
            // The data is set before the state change, so an observer reacting to Progress can
            // already read detailData.
            detailData.setValue(detailResponse)
            uiState.setValue(RequestResult.Progress())
        }
    }

    override fun onComplete() {
        uiState.setValue(RequestResult.Progress())
    }

    override fun onError(e: Throwable) {
        uiState.setValue(RequestResult.Error(e.message))
    }
}
