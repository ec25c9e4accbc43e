/*
 * Binds ViewBinderDataParser's companion object as a function from Payment to BasicPayment through
 * transferPaymentData, for the refresh of the current pay info. Its body matches the do-pay and
 * refresh-pay-info closures.
 */
package com.didi.global.fintech.cashier.core.presenter

import com.didi.global.fintech.cashier.core.datapraser.ViewBinderDataParser
import com.didi.global.fintech.cashier.model.net.response.BasicPayment
import com.didi.global.fintech.cashier.model.net.response.Payment
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, the Companion owner class and the signature string must agree with
 * transferPaymentData(Payment): BasicPayment.
 */
internal class GlobalCashierPayPresenterRefreshCurrentPayInfoClosure(parser: Any?) : FunctionReferenceImpl(
        1, parser, ViewBinderDataParser.Companion::class.java, "transferPaymentData",
        "transferPaymentData(Lcom/didi/global/fintech/cashier/model/net/response/Payment;)Lcom/didi/global/fintech/cashier/model/net/response/BasicPayment;", 0
), (Payment) -> Any? {

    override fun invoke(payment: Payment): BasicPayment {
        // Any receiver other than ViewBinderDataParser.Companion fails at this cast. Whatever
        // transferPaymentData produces is handed back to the caller.
        return (receiver as ViewBinderDataParser.Companion).transferPaymentData(payment)
    }
}
