/*
 * Gson model for a label's title, background colour and icon URL; because it is Serializable, any
 * added field must be serializable too.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LabelItemForBroad(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("bg_color")
        var bgColor: String? = null,
        @SerializedName("icon_url")
        var iconUrl: String? = null
) : Serializable
