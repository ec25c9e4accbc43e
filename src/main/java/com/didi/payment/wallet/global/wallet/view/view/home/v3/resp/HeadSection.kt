/*
 * Wraps the header menu entries, read from the JSON key entryList.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeadSection(
    @SerializedName(value = "entryList")
    val headMenuList: List<HeadMenu>? = null
): Serializable
