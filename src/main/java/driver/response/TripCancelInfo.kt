/*
 * Holds the trip cancellation explanation text read from JSON. It maps the numeric icon type to a
 * drawable and reports whether the data can be shown.
 */
package driver.response

import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName

data class TripCancelInfo(
    /**
     * 行程取消说明 - 顶部icon样式
     */
    @SerializedName("icon_type") val iconType: Int = -1,
    @SerializedName("title") val title: String = "",
    @SerializedName("title_extra") val titleExtra: String = "",
    @SerializedName("fee_info") val feeInfo: String = "",
    // 取消费用说明
    @SerializedName("cancel_fee_explain_msg") val cancelFeeExplainMsg: String = ""
) {

    /**
     * 根据类型来匹配icon
     */
    @DrawableRes
    fun getIconResId(): Int {
        // Only codes 2 to 5 have their own drawable. Any other value, including the default -1,
        // uses the default cancel image.
        return when (iconType) {
            2 -> R.drawable.fw_circle_with_cross_img
            3 -> R.drawable.fw_hand_top_img
            4 -> R.drawable.fw_main_temp_driver_img
            5 -> R.drawable.fw_silencer_img
            else -> R.drawable.fw_trip_cancel_default_img
        }
    }

    /**
     * 当前函数数据是否完整可用
     */
    fun isValid(): Boolean {
        // -1 means icon_type was absent, so data missing either the icon type or a title is
        // unusable. The fee fields are not checked.
        return iconType != -1 && !TextUtils.isEmpty(title)
    }
}
