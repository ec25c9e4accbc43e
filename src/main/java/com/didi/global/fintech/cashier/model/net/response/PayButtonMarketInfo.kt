package com.didi.global.fintech.cashier.model.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The marketing note over the pay button (GlobalCashierPayBtnViewHolder): its text, the text's
 * colour, the icon at its right and one or two background colours (a gradient's ends).
 */
class PayButtonMarketInfo : Serializable {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("text_color")
    var textColor: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("bg_colors")
    var bgColors: List<String>? = null
}
