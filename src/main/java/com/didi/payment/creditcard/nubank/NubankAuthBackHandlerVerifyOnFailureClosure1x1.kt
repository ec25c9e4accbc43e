/*
 * A singleton no-argument callback whose invoke deliberately does nothing.
 */
package com.didi.payment.creditcard.nubank

object NubankAuthBackHandlerVerifyOnFailureClosure1x1 : (() -> Unit) {
    override fun invoke() {
    }
}
