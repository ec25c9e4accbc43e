package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * for displaying tips
 */
data class Tips(
    @SerializedName("text")
    val text: String? = null,
) : Serializable
