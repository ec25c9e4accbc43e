/*
 * The Int amounts default to 0 and the texts to null, so there is a no-argument constructor, and
 * @Keep protects it from shrinking.
 */
package com.didi.payment.wallet.global.model.resp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TransferOption(
    var userAvailableAmount: Int = 0,
    var userBlockAmount: Int = 0,
    var unableAmountLabel: String? = null,
    var unableAmountBtnLabel: String? = null,
    var unableAmountDesc: String? = null
) : Serializable
