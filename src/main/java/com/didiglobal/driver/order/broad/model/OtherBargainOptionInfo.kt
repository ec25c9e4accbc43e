/*
 * Maps a bargain option's button text and icon from JSON, plus an optional popup given as
 * FreeBargainPopupInfo.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class OtherBargainOptionInfo(
    @SerializedName("text") val buttonText: String? = null,
    @SerializedName("icon") val iconUrl: String? = null,
    @SerializedName("popup_info") val popupInfo: FreeBargainPopupInfo? = null
)
