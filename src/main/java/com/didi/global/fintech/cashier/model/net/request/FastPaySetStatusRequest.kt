package com.didi.global.fintech.cashier.model.net.request

import com.google.gson.annotations.SerializedName

/** Turns fast pay on or off (FastPayStatusResponse's status) with the payment limit picked, if any. */
class FastPaySetStatusRequest(
    @SerializedName("status") var status: Int,
    @SerializedName("limit_amount") var limitAmount: String? = null
) : CashierRequestCommonParams()
