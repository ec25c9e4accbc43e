/*
 * Gson response type that adds a nullable WalletBalanceOptionList, read from the data key, to
 * WBaseResp.
 */
package com.didi.payment.wallet.global.model.resp

import com.didi.payment.commonsdk.net.WBaseResp
import com.google.gson.annotations.SerializedName

data class WalletBalanceOptionResp(
    @SerializedName("data")
    var data: WalletBalanceOptionList? = null
):WBaseResp()
