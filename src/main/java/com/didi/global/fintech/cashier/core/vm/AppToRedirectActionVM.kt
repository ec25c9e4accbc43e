package com.didi.global.fintech.cashier.core.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.global.fintech.cashier.base.vm.Event

/**
 * The result of a payment finished in another app (app-to-app redirect), shared by the cashier's
 * pages of one screen: 2 or 3 close the cashier.
 */
class AppToRedirectActionVM : ViewModel() {

    val payResult = MutableLiveData<Event<Int>>()
}
