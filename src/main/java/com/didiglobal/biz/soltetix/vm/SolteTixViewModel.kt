/*
 * Holds the current SolteTixState in LiveData, starting from InitialState, and remembers the state
 * it replaced so observers can tell where a transition came from.
 */
package com.didiglobal.biz.soltetix.vm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.log.DriverLogger

class SolteTixViewModel : ViewModel() {

    private val stateLiveData = MutableLiveData<SolteTixState>(SolteTixState.InitialState())

    fun getState(): LiveData<SolteTixState> {
        return stateLiveData
    }

    private var lastState: SolteTixState? = null

    fun getLastState() = lastState

    fun transitionTo(targetState: SolteTixState, extras: Bundle?) {
        // The previous value must be read before the new one is set. Example: from InitialState,
        // transitionTo(ShowingState(), b) leaves lastState as InitialState and the current state
        // as ShowingState with extras b.
        lastState = stateLiveData.value
        targetState.setExtras(extras)
        // setValue on LiveData must run on the main thread; a null extras argument clears any
        // extras the target state held.
        stateLiveData.value = targetState
    }

    override fun onCleared() {
        super.onCleared()
        DriverLogger.getInstance()
            .infoDefault(SolteTixViewModel::class.java.simpleName + "_onCleared hashcode = ${hashCode()}")
    }
}
