/*
 * Publishes the result of a cash-back compensation confirm request into LiveData: a delivered
 * response goes to responseData, while an empty finish or a thrown error is reported through
 * uiState. Because setValue is used, callbacks must arrive on the Android main thread.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.entity.CashBackCompConfirmResponse
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.observers.DisposableMaybeObserver

internal class CashBackCompConfirmObserver(private val responseData: MutableLiveData<CashBackCompConfirmResponse?>, private val uiState: MutableLiveData<RequestResult>) : DisposableMaybeObserver<CashBackCompConfirmResponse>() {
    override fun onSuccess(detailResponse: CashBackCompConfirmResponse) {
        // Both branches store the response unchanged, so observers of responseData must check
        // errno themselves.
        if (detailResponse.errno != 0) {
            // TODO: we ignore the error here
            responseData.setValue(detailResponse)
        } else {
            responseData.setValue(detailResponse)
        }
    }

    override fun onComplete() {
        uiState.setValue(RequestResult.Progress())
    }

    override fun onError(e: Throwable) {
        uiState.setValue(RequestResult.Error(e.message))
    }
}
