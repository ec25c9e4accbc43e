/*
 * Binds ViewBinderDataParser's companion object as a function that converts each Payment into a
 * BasicPayment with transferPaymentData. Its body matches the do-pay and current-pay-info
 * closures.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.Payment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor accepts Any?, so a receiver of the wrong type is caught only when invoke runs.
 * The signature string names transferPaymentData with its Payment argument and BasicPayment
 * result.
 */
internal class GlobalCashierPayPresenterRefreshPayInfoClosure(parser: Any?) : FunctionReferenceImpl(
        1, parser, ViewBinderDataParser.Companion::class.java, "transferPaymentData",
        "transferPaymentData(Lcom/didi/global/fintech/cashier/model/net/response/Payment;)Lcom/didi/global/fintech/cashier/model/net/response/BasicPayment;", 0
), (Payment) -> Any? {

    override fun invoke(payment: Payment): BasicPayment {
        // The converted BasicPayment is returned to the caller, so mapping over a Payment list
        // yields one result per input.
        return (receiver as ViewBinderDataParser.Companion).transferPaymentData(payment)
    }
}
