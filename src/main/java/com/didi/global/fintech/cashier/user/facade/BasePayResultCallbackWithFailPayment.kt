package com.didi.global.fintech.cashier.user.facade

import com.didi.global.fintech.cashier.user.model.BasePayResult

/** Told how a payment that the cashier took on ended, paid or not. */
abstract class BasePayResultCallbackWithFailPayment {
    abstract fun onPayResultBack(result: BasePayResult?)
}
