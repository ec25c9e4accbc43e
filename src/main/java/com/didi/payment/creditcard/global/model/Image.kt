/*
 * Gson model holding one image source string, which is null when absent.
 */
package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Image(
    @SerializedName("imgSrc")
    val imgSrc: String? = null
) : Serializable
