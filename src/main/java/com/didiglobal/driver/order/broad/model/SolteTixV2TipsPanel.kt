/*
 * Gson model of a panel's title, icon and colours; fields default to empty strings and become null
 * only on an explicit JSON null.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class SolteTixV2TipsPanel(
    @SerializedName("icon_url")
    var icon_url: String? = "",
    @SerializedName("font_color")
    var font_color: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("bg_color")
    var bg_color: String? = ""
)
