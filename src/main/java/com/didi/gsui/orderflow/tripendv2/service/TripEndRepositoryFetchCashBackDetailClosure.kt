/*
 * Sets uiState to Idle when invoked with a subscription's Disposable, which it neither keeps nor
 * disposes; it fits wherever a (Disposable) -> Unit callback is expected.
 */
package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import io.reactivex.disposables.Disposable

internal class TripEndRepositoryFetchCashBackDetailClosure(private val uiState: MutableLiveData<RequestResult>) : (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        uiState.setValue(RequestResult.Idle())
    }
}
