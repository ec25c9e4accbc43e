/*
 * A singleton no-argument callback whose invoke body is empty, so calling it has no effect.
 */
package com.didi.payment.creditcard.nubank

object NubankAuthGuideActivitySubscribeUiClosure7x1x3 : (() -> Unit) {
    override fun invoke() {
    }

}
