/*
 * Singleton string callback that forwards every received value, null included, to the shared
 * PaymentNotifier's onPaymentChanged.
 */
package app.logging4

import payment.flutter.StringCallback
import app.payment.PaymentNotifier

open class ErrorLogBridge internal constructor() : StringCallback {
    override fun onValue(value: String?) {
        PaymentNotifier.getInstance().onPaymentChanged(value)
    }

    companion object {
        private val INSTANCE = ErrorLogBridge()
        fun getInstance(): ErrorLogBridge {
            return INSTANCE
        }
    }
}
