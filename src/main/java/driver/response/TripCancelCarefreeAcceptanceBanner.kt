/*
 * Holds the data for a banner on the trip cancellation explanation: colours, icons, a link and a
 * tag, each with a default when its JSON key is absent.
 */
package driver.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 行程取消说明 - 无忧换线Banner
 */
data class TripCancelCarefreeAcceptanceBanner(
    @SerializedName("icon") val icon: String = "",
    @SerializedName("font_color") val fontColor: String = "#E88800",
    @SerializedName("background_color") val backgroundColor: String = "#FFF1D3",
    // 跳转链接
    @SerializedName("url") val jumpUrl: String = "",
    // 文字
    @SerializedName("tag") val tag: String = "",
    // 跳转icon
    @SerializedName("jump_icon") val jumpIcon: String = ""
) {

    /**
     * 判断当前跳转Banner是否存在
     */
    fun isJumpAvailable(): Boolean {
        // The link and tag must both be non-empty. Icons and colours are not checked.
        return !TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(tag)
    }
}
