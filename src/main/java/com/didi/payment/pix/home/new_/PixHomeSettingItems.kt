/*
 * Gson-mapped record of one home setting entry that can be serialized: a link, a title and StaData
 * logging data, each nullable and null by default.
 */
package com.didi.payment.pix.home.new_

import com.didi.payment.marketing.model.StaData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PixHomeSettingItems(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("logData")
    val logData: StaData? = null
) : Serializable
