package com.didi.payment.pix.transfer.flow

/**
 * How an amount is checked against the payment channels' limits: the result's "status" (0 within,
 * 1 within another channel, 2 over), with the limit's "desc" and "link".
 */
interface ILimitLogic<P, I> {
    fun handleLimitLogic(param: P, inputValue: I): Map<String, Any>
}
