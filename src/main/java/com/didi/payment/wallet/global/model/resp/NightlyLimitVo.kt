package com.didi.payment.wallet.global.model.resp

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What a PIX transfer is checked against: the day and night quotas, the risk limit, each payment
 * method's limits and the balance. Every part may be absent (null).
 */
@Keep
data class NightlyLimitVo(
    var pixQuotaInfo: DayAndNightInfo? = null,
    var limitRiskDetail: LimitRiskDetailVo? = null,
    var limitOfPaymentMethod: LimitOfPaymentMethod? = null,
    var balanceInfo: BalanceInfo? = null
) : Serializable {

    @Keep
    data class LimitOfPaymentMethod(var paymentLimitList: List<PaymentLimit>? = null) : Serializable

    /** One payment method's limits: its risk quota (with the text and link shown past it) and its per-payment quota. */
    @Keep
    data class PaymentLimit(
        var paymentChannel: Int? = null,
        var riskLimitQuota: Long? = null,
        var description: String? = null,
        var link: String? = null,
        var perLimitObject: PreLimitInfoVo? = null
    ) : Serializable

    @Keep
    data class BalanceInfo(var userAvailableAmount: Long? = null) : Serializable
}
