/*
 * Contract shared by the boleto elements: numeric codes for boleto amount outcomes, and a default
 * per-amount limit check that implementers inherit.
 */
package com.didi.payment.utilities.v2.order.element

interface BoletoElement {

    companion object {
        /**
         * 系统异常
         */
        const val BOLETO_SYSTEM_ERROR = 0
        /**
         * 过期订单单号
         */
        const val BOLETO_EXPIRE = 1
        /**
         * 金额超当日笔限额
         */
        const val BOLETO_HIT_PER_LIMIT = 2

        /**
         * 金额超次月限额
         */
        const val BOLETO_HIT_NEXT_MONTH_LIMIT = 4

        /**
         * 金额超当月限额
         */
        const val BOLETO_HIT_MONTH_LIMIT = 5

        /**
         * 金额低于最小金额
         */
        const val BOLETO_HIT_MIN_AMOUNT = 6

        /**
         * 最小金额 1 元
         */
        const val BOLETO_MIN_AMOUNT = 100

        /**
         * 常规处理
         */
        const val BOLETO_COMMON = 3
    }

    /**
     * A negative limit means no limit, and an amount equal to the limit passes. For example,
     * amount 500 with limit 300 gives false, while limit -1 gives true.
     */
    fun checkAmount(amount: Long, limit: Long, limitOpen: Boolean = true): Boolean {
        return when {
            limit < 0 -> true
            amount > limit -> false
            else -> true
        }
    }
}
