/*
 * Gson-mapped gift-center response that pairs an optional GiftCoupon with an optional reminder
 * string.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCenterEntityResp(
    @SerializedName("gift")
    val gift: GiftCoupon?,
    @SerializedName("reminder")
    val reminder: String?
) : Serializable
