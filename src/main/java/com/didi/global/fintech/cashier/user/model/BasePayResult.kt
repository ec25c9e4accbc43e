package com.didi.global.fintech.cashier.user.model

/** How a payment in the cashier ended: [code] 1 paid; any other code: not paid. */
class BasePayResult(val code: Int)
