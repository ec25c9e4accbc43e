/*
 * Reports an UnmatchResponse through LiveData: a nonzero errno becomes Failed with the server code
 * and message, errno 0 stores the response in unmatchData and then sets Progress, and a thrown
 * error becomes Error. setValue requires delivery on the main thread.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.entity.UnmatchResponse
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.observers.DisposableMaybeObserver

internal class UnmatchObserver(private val uiState: MutableLiveData<RequestResult>, private val unmatchData: MutableLiveData<UnmatchResponse>) : DisposableMaybeObserver<UnmatchResponse>() {
    override fun onSuccess(response: UnmatchResponse) {
        if (response.errno != 0) {
            uiState.setValue(RequestResult.Failed(response.errno, response.errmsg))
        } else {
            // The data is set before the state change, so an observer reacting to Progress can
            // already read unmatchData.
            unmatchData.setValue(response)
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
