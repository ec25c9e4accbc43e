/*
 * Gson model pairing an optional title with one resource item that carries a background image and
 * a link.
 */
package com.didi.payment.pix.home.new_

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PixHomeResourceInfo(
    @SerializedName("pixHomeResourceItems")
    val pixHomeResourceItems: PixHomeResourceItems? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
