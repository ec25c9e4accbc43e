package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * setting item
 */
data class PixHomeSettingItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("link")
    val link: String? = null
) : Serializable
