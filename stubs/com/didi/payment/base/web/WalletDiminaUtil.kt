/*
 * Stand-in for the wallet's switches of the mini-program container (com.didi.dimina, not in this
 * program): its debug mode has no container to turn on here.
 */
package com.didi.payment.base.web

object WalletDiminaUtil {

    @JvmStatic
    fun openDebugModel() {
    }
}
