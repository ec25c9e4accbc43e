/*
 * Holds home page UI state as LiveData that observers read through read-only getters. Only the
 * page state can change from outside, through setState. The enabled flag starts true and the
 * visible flag starts false.
 */
package com.didiglobal.driver.gsui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomePageViewModel : ViewModel() {
    private val eventLiveData = MutableLiveData<Any>()

    private val enabledLiveData = MutableLiveData<Boolean>()
    private val visibleLiveData = MutableLiveData<Boolean>()
    private val stateLiveData = MutableLiveData<PageState>()
    private val progressLiveData = MutableLiveData<Float>()

    init {
        enabledLiveData.value = true
        visibleLiveData.value = false
    }

    fun getEventLiveData(): LiveData<Any> = eventLiveData

    fun getStateLiveData(): LiveData<PageState> = stateLiveData

    /**
     * Assigns value directly, which LiveData allows only on the main thread; active observers get
     * the new state during this call.
     */
    fun setState(state: PageState) {
        stateLiveData.value = state
    }

    /**
     * Sealed, so a when over PageState can be exhaustive with only these two subclasses; neither
     * carries data and neither is a data class, so instances compare by identity.
     */
    sealed class PageState {
        class ReadyState : PageState()

        class ErrorState : PageState()
    }

}
