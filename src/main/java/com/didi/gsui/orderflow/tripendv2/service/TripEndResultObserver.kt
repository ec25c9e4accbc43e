/*
 * Forwards an already-built RequestResult into uiState; an empty finish becomes Progress, and a
 * thrown error becomes FailedAndRetry with the exception message, where the other observers here
 * report Error.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.observers.DisposableMaybeObserver

internal class TripEndResultObserver(private val uiState: MutableLiveData<RequestResult>) : DisposableMaybeObserver<RequestResult>() {
    override fun onSuccess(result: RequestResult) {
        uiState.setValue(result)
    }

    override fun onComplete() {
        uiState.setValue(RequestResult.Progress())
    }

    override fun onError(e: Throwable) {
        uiState.setValue(RequestResult.FailedAndRetry(e.message))
    }
}
