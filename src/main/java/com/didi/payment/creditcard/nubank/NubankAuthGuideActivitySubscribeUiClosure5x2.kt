/*
 * When invoked, it sets the view model's retry value to true and holds no other state.
 */
package com.didi.payment.creditcard.nubank

import com.didi.payment.creditcard.nubank.vm.NubankAuthGuideVM

class NubankAuthGuideActivitySubscribeUiClosure5x2(private val vm: NubankAuthGuideVM) : (() -> Unit) {
    override fun invoke() {
        vm.retryLD.value = true
    }
}
