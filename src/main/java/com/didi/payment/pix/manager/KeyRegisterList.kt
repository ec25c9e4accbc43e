/*
 * Describes one key-registration option that Gson reads from JSON fields of the same names. The
 * class is Serializable, and every field is nullable with a null default, so a missing key stays
 * null.
 */
package com.didi.payment.pix.manager

import com.didi.payment.pix.home.new_.DiscountInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KeyRegisterList(
    // 是否是推荐项
    @SerializedName("isRecommend") val isRecommend: Boolean? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("defaultDetail") val defaultDetail: DefaultDetailEntity? = null,
    // 配置项key 类型
    @SerializedName("type") val type: Int? = null,
    @SerializedName("discountInfos") val discountInfos: DiscountInfo? = null
) : Serializable
