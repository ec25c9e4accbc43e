/*
 * Serializable response with payment password info, a notice panel read from the key
 * noticePanelInfo, and two strings; every field defaults to null.
 */
package com.didi.payment.pix.net.response

import com.google.gson.annotations.SerializedName

import com.didi.payment.wallet.global.model.resp.NoticeInfoVo

import java.io.Serializable

data class ModifyCancelData (

    @SerializedName("paymentPasswordInfo") val paymentPasswordInfo:PaymentPasswordInfoVo?=null,
    @SerializedName("noticePanelInfo") val noticeInfo:NoticeInfoVo?=null,
    val endDay:String?=null,
    val subSum:String?=null

):Serializable
