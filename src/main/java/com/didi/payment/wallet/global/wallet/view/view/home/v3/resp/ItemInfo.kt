/*
 * One content item: a type tag plus raw JSON data that is not parsed here.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.resp

import com.google.gson.JsonElement

import java.io.Serializable

data class ItemInfo(
    val type: String? = null,
    var data: JsonElement? = null
): Serializable
