/*
 * @Keep stops shrinking from renaming it, and all-default properties also give it a no-argument
 * constructor.
 */
package com.didi.payment.wallet.global.model.resp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PreLimitInfoVo(
    var perLimitQuota: Long = 0,
    var perLimitYuan: Double= 0.0,
    var desc: String? = null,
    var link: String? = null
) : Serializable
