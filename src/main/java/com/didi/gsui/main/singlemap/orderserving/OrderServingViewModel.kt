package com.didi.gsui.main.singlemap.orderserving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the page the order serving group shows; it starts on the pick-up page (DefaultState).
 */
class OrderServingViewModel : ViewModel() {

    private val state = MutableLiveData<OrderServingState>(OrderServingState.DefaultState())

    val stateLiveData: LiveData<OrderServingState>
        get() = state

    /** Must run on the main thread, since it sets the LiveData's value directly. */
    fun updateState(newState: OrderServingState) {
        state.value = newState
    }

    /** Back to the pick-up page, as when the serving of an order is over. */
    fun restoreState() {
        updateState(OrderServingState.DefaultState())
    }
}
