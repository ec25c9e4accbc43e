/*
 * Stores a questionnaire response in responseData whatever its errno, so consumers must check
 * errno; uiState changes only when the request throws, to Error with the exception message.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.entity.QuestionaireResponseV2
import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.observers.DisposableMaybeObserver

internal class QuestionnaireObserver(private val responseData: MutableLiveData<QuestionaireResponseV2?>, private val uiState: MutableLiveData<RequestResult>) : DisposableMaybeObserver<QuestionaireResponseV2>() {
    override fun onSuccess(response: QuestionaireResponseV2) {
        if (response.errno != 0) {
            // TODO: we ignore the error here
            responseData.setValue(response)
        } else {
            responseData.setValue(response)
        }
    }

    /**
     * An empty finish leaves both responseData and uiState untouched.
     */
    override fun onComplete() {
        // DO NOTHING for failed to get questionnaire
    }

    override fun onError(e: Throwable) {
        uiState.setValue(RequestResult.Error(e.message))
    }
}
