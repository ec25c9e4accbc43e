/*
 * Button text and icon for another bargain option, with optional popup details read from
 * "popup_info".
 */
package bargain.model

import com.google.gson.annotations.SerializedName

data class OtherBargainOptionInfo(
    @SerializedName("text")
    var buttonText: String? = null,

    @SerializedName("icon")
    var iconUrl: String? = null,

    @SerializedName("popup_info")
    var popupInfo: FreeBargainPopupInfo? = null
)
