package com.didi.global.fintech.membership.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.global.fintech.membership.state.MembershipState

/**
 * The retry page's content when a new answer arrives while the page is open: its state, the
 * introduction and the two buttons' texts.
 */
class MembershipRetryVM : ViewModel() {
    private val state = MutableLiveData<MembershipState>()
    private val intro = MutableLiveData<String>()
    private val leftText = MutableLiveData<String>()
    private val rightText = MutableLiveData<String>()

    fun f(): LiveData<MembershipState> = state

    fun d(): LiveData<String> = intro

    fun c(): LiveData<String> = leftText

    fun e(): LiveData<String> = rightText

    fun updateRetryContent(intro: String, leftButtonText: String, rightButtonText: String, state: MembershipState) {
        // The state first: the page redraws from it, then the texts replace the redrawn ones.
        this.state.value = state
        this.intro.value = intro
        this.leftText.value = leftButtonText
        this.rightText.value = rightButtonText
    }
}
