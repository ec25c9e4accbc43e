/*
 * Models a navigation entry that Gson fills from the JSON keys in the SerializedName annotations;
 * every field is nullable and the whole tree is Serializable.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v4.content.gift

import com.didi.payment.base.view.PayEvleDex
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Navigation(
    @SerializedName("link") val link: NavigationLink?,
    @SerializedName("text") val text: PayEvleDex?,
    @SerializedName("showType") val showType: String?
) : Serializable {
    /**
     * Both fields default to null when built in Kotlin; type is an integer code whose meanings are
     * not defined here.
     */
    data class NavigationLink(
        @SerializedName("type") val type: Int? = null,
        @SerializedName("value") val value: String? = null
    ) : Serializable
}
