/*
 * Gson model for one home resource entry: a background image reference and a link, both nullable.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PixHomeResourceItems(
    @SerializedName("backGroundImg")
    val backGroundImg: String? = null,
    @SerializedName("link")
    val link: String? = null
) : Serializable
