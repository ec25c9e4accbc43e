/*
 * Gson-mapped, Serializable model of a marketing question, holding its number, title, "write_here"
 * and "confirm" texts and a list of content entries.
 */
package com.didi.payment.creditcard.global.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field defaults to null, and list entries may be null too.
 */
data class MarketingQuestionEntity(
    @SerializedName("content")
    val content: List<MarketingQuestionContentEntity?>? = null,
    @SerializedName("no")
    val no: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("write_here")
    val writeHere: String? = null,
    @SerializedName("confirm")
    val confirm: String? = null,
) : Serializable
