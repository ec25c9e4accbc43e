/*
 * Binds ViewBinderDataParser's companion object as a one-argument function that turns a Payment
 * into a BasicPayment through transferPaymentData and returns it. It works the same way as the two
 * refresh-pay-info closures.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.Payment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be ViewBinderDataParser.Companion, which matches the owner class given here.
 * Any other object is accepted at construction and fails only when invoked.
 */
internal class GlobalCashierPayPresenterDoPayClosure3x1(parser: Any?) : FunctionReferenceImpl(
        1, parser, ViewBinderDataParser.Companion::class.java, "transferPaymentData",
        "transferPaymentData(Lcom/didi/global/fintech/cashier/model/net/response/Payment;)Lcom/didi/global/fintech/cashier/model/net/response/BasicPayment;", 0
), (Payment) -> Any? {

    override fun invoke(payment: Payment): BasicPayment {
        // The result is returned, not dropped, so callers mapping a list of Payment get one
        // BasicPayment per element.
        return (receiver as ViewBinderDataParser.Companion).transferPaymentData(payment)
    }
}
