package com.didi.payment.utilities.v2.order.element

import com.didi.payment.utilities.v2.resp.PaySection

/**
 * The checks of paying a bill now: the pay mode must be on, and the amount within the single and
 * the monthly limits and at least the minimum amount.
 */
class BoletoLimitElement : BoletoElement {

    /**
     * 是否可以立即支付
     */
    private var enablePay = false

    fun setEnablePay(enable: Boolean) {
        enablePay = enable
    }

    /**
     * 执行计算入口函数; a missing limit means no limit.
     */
    fun execute(amountCent: Long, paySection: PaySection?): Int {
        return when {
            !enablePay -> BoletoElement.BOLETO_SYSTEM_ERROR
            !checkAmount(amountCent, paySection?.perLimitTextInfo?.limit ?: -1L) -> BoletoElement.BOLETO_HIT_PER_LIMIT
            !checkAmount(amountCent, paySection?.monthLimitTextInfo?.limit ?: -1L) -> BoletoElement.BOLETO_HIT_MONTH_LIMIT
            amountCent < BoletoElement.BOLETO_MIN_AMOUNT -> BoletoElement.BOLETO_HIT_MIN_AMOUNT
            else -> BoletoElement.BOLETO_COMMON
        }
    }

    /**
     * 根据计算结果，判断是否启用立即支付; strict also refuses an amount under the minimum.
     */
    fun enablePayWithLimit(status: Int, strict: Boolean = false): Boolean {
        if (!enablePay) return false
        return status == BoletoElement.BOLETO_COMMON || (!strict && status == BoletoElement.BOLETO_HIT_MIN_AMOUNT)
    }
}
