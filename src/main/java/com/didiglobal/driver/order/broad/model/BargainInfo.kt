/*
 * Gson model for a bargain prompt: a title, the options, custom-option info, and the wait texts
 * and time; absent keys leave fields null.
 */
package com.didiglobal.driver.order.broad.model

import com.google.gson.annotations.SerializedName

data class BargainInfo(
        @SerializedName("divide_title")
        var divideTitle: String? = null,
        @SerializedName("bargaining_options")
        var options: List<BargainOption>? = null,
        @SerializedName("other_option_info")
        var otherOptionInfo: OtherBargainOptionInfo? = null,
        @SerializedName("wait_title")
        var waitTitle: String? = null,
        @SerializedName("wait_subtitle")
        var waitSubtitle: String? = null,
        @SerializedName("wait_time")
        var waitTime: Int? = null
) {
    /**
     * Overrides the generated toString with the same listing, so any new field must be added here
     * by hand.
     */
    override fun toString(): String {
        return "BargainInfo(divideTitle=$divideTitle, options=$options, otherOptionInfo=$otherOptionInfo, waitTitle=$waitTitle, waitSubtitle=$waitSubtitle, waitTime=$waitTime)"
    }
}
