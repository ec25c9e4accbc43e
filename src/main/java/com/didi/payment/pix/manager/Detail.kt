/*
 * Carries a title, subtitle and default value mapped by Gson; KeyList holds one as its
 * defaultDetail.
 */
package com.didi.payment.pix.manager

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Detail(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("defaultValue")
    val defaultValue: String? = null
):Serializable
