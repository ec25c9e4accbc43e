/*
 * Models one gift package that Gson fills from JSON: its look, its coupon list, its guidance and
 * the ids that tie it to a task and a reward. Every server field is nullable, so readers must
 * handle any of them being absent.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.base.view.PayEvleDex
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "title" fills richTitle, so the property name differs from the key.
 * androidLocalTaskType has no annotation and starts at -1 when built in Kotlin; it is set on the
 * device to tell task types apart. It, awardTag and totalAmountImage are var, so they can change
 * after parsing.
 */
data class NewcomerPackageEntity(
    @SerializedName("activityId")
    val activityId: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("backgroundImage")
    val backgroundImage: String?,
    @SerializedName("button")
    val button: WalletGiftCenterButton?,
    @SerializedName("giftList")
    val giftList: List<GiftCoupon>?,
    @SerializedName("guidance")
    val guidance: Guidance?,
    @SerializedName("title")
    val richTitle: PayEvleDex?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("giftType")
    val giftType: Int?,
    @SerializedName("taskId")
    val taskId: String?,
    @SerializedName("totalAmount")
    val totalAmount: PayEvleDex?,
    @SerializedName("taskType")
    val taskType: String?,
    @SerializedName("rewardId")
    val rewardId: String?,
    /**
     * 用于标记本地id来区别任务类型.
     */
    var androidLocalTaskType: Int = -1,
    @SerializedName("awardTag")
    var awardTag: PayEvleDex?,
    @SerializedName("totalAmountImage")
    var totalAmountImage: String?,
) : Serializable
