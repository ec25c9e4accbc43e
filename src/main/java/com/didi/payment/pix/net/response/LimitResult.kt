/*
 * Response model for a limit check, read by Gson through its SerializedName keys, with the text,
 * colour, icon and link for a limit notice plus marketing labels; every field defaults to null.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LimitResult (
    @SerializedName("contentColor")  val contentColor: String? = null, //金额颜色
    @SerializedName("icon") val icon: String? = null,// 图标
    @SerializedName("limitContent") val limitContent: String? = null, //说明文案
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("result")  val result: Boolean?= null, //true-代表符合跳当月限额验证
    @SerializedName("scheduleNextMonthResult")  val scheduleNextMonthResult: Boolean? = null, //true-代表符合跳下月限额验证
    @SerializedName("marketingContentList") val marketingContentList:List<MarketingLabel>?= null

):Serializable{
    /**
     * True when either flag is exactly true; a null flag counts as false, so a response with
     * neither flag set gives false.
     */
    val isScheduleEnable: Boolean
        get() = result == true||scheduleNextMonthResult == true

    data class MarketingLabel(
        val content:String? = null,//营销文案
        val type:Int? = null,// 类型
        val activityId:String? = null,//营销活动id
        val couponId:String? = null,// 营销活动下券id
        ):Serializable
}
