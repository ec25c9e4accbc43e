package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 密钥管理区域
 * */
data class KeyManageSections(
    @SerializedName("pixDisplayKeyInfo")
    val pixDisplayKeyInfo: PixDisplayKeyInfo? = null,
    @SerializedName("pixHomeKeyManageItem")
    val pixHomeSettingItem: PixHomeSettingItem? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("discountInfos")
    val discountInfos: List<DiscountInfo>? = null
): Serializable
