/*
 * Records whether cash back is enabled for an order: only a response with errno 0 is stored in
 * enabledData, and uiState becomes Progress on either kind of response or an empty finish, and
 * Error only when the request throws.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.entity.CashBackEnabledResponse
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.observers.DisposableMaybeObserver

internal class CashBackEnabledObserver(private val uiState: MutableLiveData<RequestResult>, private val enabledData: MutableLiveData<CashBackEnabledResponse?>) : DisposableMaybeObserver<CashBackEnabledResponse>() {
    override fun onSuccess(detailResponse: CashBackEnabledResponse) {
        // A nonzero errno leaves enabledData at its previous value and reports no failure.
        if (detailResponse.errno != 0) {
            uiState.setValue(RequestResult.Progress())
        } else {
            enabledData.setValue(detailResponse)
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
