/*
 * Describes a risk limit, with a quota defaulting to 0 and optional description, link and button
 * text.
 */
package com.didi.payment.wallet.global.model.resp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LimitRiskDetailVo(
    @JvmField var riskLimitQuota: Long = 0,
    @JvmField var description:String? = null,
    @JvmField var link: String? = null,
    @JvmField var payButtonText: String? = null
) : Serializable
