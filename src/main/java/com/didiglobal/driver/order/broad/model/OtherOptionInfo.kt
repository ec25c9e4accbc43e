/*
 * Pairs an option's icon with an optional popup, both read from JSON.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class OtherOptionInfo(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("popup_info") val popupInfo: PopupInfo? = null
)
