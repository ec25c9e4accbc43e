package com.didi.gsui.orderflow.tripendv2.service

import androidx.lifecycle.MutableLiveData

import com.didi.gsui.orderflow.tripendv2.viewmodel.RequestResult

import t31.b_2

/**
 * Resets uiState to Idle when the detail request is subscribed.
 */
internal class TripEndRepositoryFetchCashBackDetailClosure(private val uiState: MutableLiveData<RequestResult>) : (b_2) -> Unit {
    override fun invoke(subscription: b_2) {
        uiState.setValue(RequestResult.Idle())
    }
}
