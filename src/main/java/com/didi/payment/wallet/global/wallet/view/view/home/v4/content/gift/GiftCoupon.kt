/*
 * Holds one gift coupon that Gson fills from the SerializedName keys, and it is Serializable.
 * allItemCount has no annotation and is mutable; the adapter overwrites it with the list length to
 * pick a layout.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.base.view.PayEvleDex
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCoupon(
    @SerializedName("businessType")
    val businessType: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: PayEvleDex?,
    @SerializedName("discount")
    val discount: PayEvleDex?,
    @SerializedName("rule")
    val rule: PayEvleDex?,
    @SerializedName("number")
    val number: Long?,
    @SerializedName("rewardId")
    val rewardId: Long?,
    @SerializedName("reminder")
    val reminder: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("button")
    val button: WalletGiftCenterButton?,
    @SerializedName("taskId")
    val taskId: String?,
    @SerializedName("activityId")
    val activityId: String?,
    var allItemCount :Int = 0
    ) : Serializable{
    /**
     * True only for the two received statuses; a null or any other status gives false.
     */
    fun isGetSuccess(): Boolean {
        return status == "ALREADY_RECEIVED" || status == "REPEAT"
    }

}
